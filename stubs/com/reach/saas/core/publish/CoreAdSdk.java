// Stand-in for the ad core SDK: records the user's privacy consent.
package com.reach.saas.core.publish;

public final class CoreAdSdk {

    private static boolean privacyAgreed;

    private CoreAdSdk() {
    }

    public static void updateAgreePrivacyState() {
        privacyAgreed = true;
    }
}
