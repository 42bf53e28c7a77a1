// Stand-in for the ad core SDK: takes the user's privacy consent; no ads are served here.
package com.reach.saas.core.publish;

public final class CoreAdSdk {

    private CoreAdSdk() {
    }

    public static void updateAgreePrivacyState() {
    }
}
