// Stand-in for the mediation ad SDK's native ad sizes.
package com.mediation.tiktok.ads;

public enum FAdsNativeSize {
    NATIVE_270x480
}
