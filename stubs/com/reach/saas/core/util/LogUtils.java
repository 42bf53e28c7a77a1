// Stand-in for the ad core SDK's logger.
package com.reach.saas.core.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
