// Stand-in for the mediation ad SDK's news feed view: an empty view.
package com.mediation.tiktok.view.baidu;

import android.content.Context;
import android.widget.FrameLayout;

public class FAdsBaiduView extends FrameLayout {

    public FAdsBaiduView(Context context) {
        super(context);
    }

    public void setExample5() {
    }
}
