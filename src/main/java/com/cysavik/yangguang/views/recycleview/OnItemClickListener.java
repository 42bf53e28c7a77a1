package com.cysavik.yangguang.views.recycleview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
