// Stand-in for the mediation ad SDK's full-screen interstitial: loads nothing, every show fails.
package com.mediation.tiktok.ads;

import android.app.Activity;

public final class FAdsInterstitialFull {

    private static final String NO_AD = "no ad";

    private FAdsInterstitialFull() {
    }

    public static void load(Activity activity, String unitId) {
    }

    public static void show(Activity activity, String unitId, FAdsInterstitialFullListener listener) {
        listener.onInterstitialAdShowFailed(NO_AD);
    }

    public static void show(Activity activity, String unitId, FAdsInterstitialFullListener listener, String scene) {
        listener.onInterstitialAdShowFailed(NO_AD);
    }

    public static void onDestroy() {
    }
}
