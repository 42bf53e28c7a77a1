// Stand-in for the mediation ad SDK's interstitial: loads nothing.
package com.mediation.tiktok.ads;

public final class FAdsInterstitial {

    private FAdsInterstitial() {
    }

    public static void onDestroy() {
    }
}
