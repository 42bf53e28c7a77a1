// Stand-in for the permission SDK: a headless fragment that receives the platform's answer.
// It is a platform fragment because the androidx request path (ActivityCompat) rejects empty
// permission names, which the app passes; the platform asks for them as given.
package com.custom.permission.manager;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1;

    private String[] permissions;
    private PermissionManager manager;

    static void request(Activity activity, String[] permissions, PermissionManager manager) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.manager = manager;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (manager == null) {
            remove();
        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        remove();
        if (manager != null) {
            manager.deliver();
        }
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
