// Stand-in for the ad core SDK's device helper: which short-video app is installed.
package com.reach.saas.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtilsKt {

    private static final String[] VIDEO_PACKAGES = {
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.video",
            "com.smile.gifmaker"
    };

    private DeviceUtilsKt() {
    }

    public static int filterVideoPlatform(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < VIDEO_PACKAGES.length; i++) {
            try {
                packageManager.getPackageInfo(VIDEO_PACKAGES[i], 0);
                return i + 1;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return 0;
    }
}
