package com.cysavik.yangguang.views.recycleview.decoration;

import android.content.Context;

public class LinearHeaderFooterItemDecotation extends LinearItemDecoration {

    private final int headerCount;
    private final int footerCount;

    public LinearHeaderFooterItemDecotation(Context context, int orientation, int[] headerFooterCount) {
        super(context, orientation);
        headerCount = headerFooterCount[0];
        footerCount = headerFooterCount[1];
    }

    @Override
    boolean hasDivider(int position, int count) {
        return position >= headerCount && position < count - footerCount;
    }
}
