// Stand-in for the permission SDK: a headless fragment that asks for the runtime permissions, then starts each
// special access's Settings screen for a result, one after another, and tells the manager after the last answer.
// It is a platform fragment because the androidx request path (ActivityCompat) rejects empty
// permission names, which the app passes; the platform asks for them as given.
package com.custom.permission.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

@SuppressWarnings("deprecation")
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1;

    private String[] permissions;
    private List<Intent> screens;
    private PermissionManager manager;

    static void request(Activity activity, String[] permissions, List<Intent> screens, PermissionManager manager) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.screens = screens;
        fragment.manager = manager;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (manager == null) {
            remove();
        } else if (permissions.length > 0) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        next();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        next();
    }

    private void next() {
        if (manager == null) {
            return;
        }
        if (!screens.isEmpty()) {
            startActivityForResult(screens.remove(0), REQUEST_CODE);
            return;
        }
        remove();
        manager.deliver();
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
