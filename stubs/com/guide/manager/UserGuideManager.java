// Stand-in for the user guide SDK: a plain dialog listing the guide entries; the one tapped goes to the callback.
package com.guide.manager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserGuideManager {

    private UserGuideManager() {
    }

    public static void observeUserGuideDialog(FragmentActivity activity, Function1<? super UserGuideId, Unit> callback) {
        UserGuideId[] ids = UserGuideId.values();
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            names[i] = ids[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> callback.invoke(ids[which]))
                .show();
    }
}
