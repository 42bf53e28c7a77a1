package com.cysavik.yangguang.ui.activity.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;

public class CustomizePermissionActivity extends BaseActivity {

    private static final String KEY_GUIDE_CODE = "guide_code";
    public static final int GUIDE_OVERLAY = 6;
    public static final int GUIDE_NOTIFICATION = 7;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customize_permission;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.customize_title));
        int guideCode = getIntent().getIntExtra(KEY_GUIDE_CODE, 0);
        TextView guideText = findViewById(R.id.customize_text);
        if (guideCode == GUIDE_OVERLAY) {
            guideText.setText(R.string.customize_overlay);
        } else if (guideCode == GUIDE_NOTIFICATION) {
            guideText.setText(R.string.customize_notification);
        } else {
            guideText.setText(R.string.customize_plain);
        }
        findViewById(R.id.customize_settings).setOnClickListener(v -> {
            Uri packageUri = Uri.fromParts("package", getPackageName(), null);
            Intent intent;
            if (guideCode == GUIDE_OVERLAY) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            } else if (guideCode == GUIDE_NOTIFICATION) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
            }
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        });
        findViewById(R.id.customize_close).setOnClickListener(v -> finish());
    }
}
