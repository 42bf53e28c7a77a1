// Stand-in for the mediation ad SDK's native ad: loads nothing, every show fails.
package com.mediation.tiktok.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class FAdsNative {

    public void show(Activity activity, String unitId, FAdsNativeSize size, ViewGroup container, FAdsNativeListenerImpl listener) {
        listener.onAdFailed("no ad");
    }
}
