// Stand-in for the mediation ad SDK's interstitial listener.
package com.mediation.tiktok.ads;

public interface FAdsInterstitialFullListener {

    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String error);
}
