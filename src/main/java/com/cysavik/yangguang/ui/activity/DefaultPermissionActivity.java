package com.cysavik.yangguang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;

public class DefaultPermissionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_permission;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.permission_missing_title));
        findViewById(R.id.permission_settings).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        });
        findViewById(R.id.permission_close).setOnClickListener(v -> finish());
    }
}
