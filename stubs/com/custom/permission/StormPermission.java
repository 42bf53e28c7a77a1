// Stand-in for the permission SDK: entry point of a small working permission request.
package com.custom.permission;

import androidx.fragment.app.FragmentActivity;

import com.custom.permission.manager.PermissionManager;

public final class StormPermission {

    private StormPermission() {
    }

    public static PermissionManager with(FragmentActivity activity) {
        return new PermissionManager(activity);
    }
}
