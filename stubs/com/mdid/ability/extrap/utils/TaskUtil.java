// Stand-in for the accessibility ability SDK's task helper.
package com.mdid.ability.extrap.utils;

import android.app.Activity;

public final class TaskUtil {

    private TaskUtil() {
    }

    public static void moveAppTaskToBack(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
