// Stand-in for the mediation ad SDK's native ad listener.
package com.mediation.tiktok.ads;

public class FAdsNativeListenerImpl {

    public void onAdReady() {
    }

    public void onAdLoad() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdClose() {
    }
}
