package com.cysavik.yangguang.ui.activity.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;

public class ConductActivity extends BaseActivity {

    public static final int REQUEST_CODE = 3001;

    public static boolean start(Activity activity) {
        if (isNetConnected(activity)) {
            return false;
        }
        activity.startActivityForResult(new Intent(activity, ConductActivity.class), REQUEST_CODE);
        return true;
    }

    private static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conduct;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.conduct_title));
        findViewById(R.id.conduct_settings).setOnClickListener(v -> {
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.conduct_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNetConnected(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
