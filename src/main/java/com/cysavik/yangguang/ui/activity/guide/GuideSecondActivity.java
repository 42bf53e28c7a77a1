package com.cysavik.yangguang.ui.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

public class GuideSecondActivity extends AppCompatActivity {


    public static final int GUIDE_SECOND_CODE = 3101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        AppCompatImageView bgImage = findViewById(R.id.bgImage);
        bgImage.setImageResource(R.mipmap.guide_two);
        findViewById(R.id.parentLayout).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        setResult(Activity.RESULT_OK);
        SharePreferenceUtil.put(this, StringFog.decrypt(""), true);
        super.onBackPressed();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GuideSecondActivity.class);
        activity.startActivityForResult(intent, GUIDE_SECOND_CODE);
    }
}
