package com.cysavik.yangguang.ui.activity.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.mediation.tiktok.ads.FAdsNative;
import com.mediation.tiktok.ads.FAdsNativeListenerImpl;
import com.mediation.tiktok.ads.FAdsNativeSize;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class VerticalNativeActivity extends Activity {
    private RelativeLayout fadsLayout;
    private AppCompatImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vertical_native);
        fadsLayout = findViewById(R.id.fadsLayout);
        close = findViewById(R.id.close);
        close.setColorFilter(ContextCompat.getColor(this, R.color.close_black));
        close.setOnClickListener(v -> finish());
        new FAdsNative().show(this, StringFog.decrypt(""), FAdsNativeSize.NATIVE_270x480, fadsLayout, new FAdsNativeListenerImpl() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdLoad() {
                fadsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String msg) {
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VerticalNativeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
