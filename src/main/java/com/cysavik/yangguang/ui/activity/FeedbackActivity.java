package com.cysavik.yangguang.ui.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;
import com.track.bi.Bi;
import com.track.bi.BiEventModel;

public class FeedbackActivity extends BaseActivity {

    private EditText feedbackText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        feedbackText = findViewById(R.id.feedback_text);
        setToolbarTitle(getString(R.string.feedback_title));
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = feedbackText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            BiEventModel<String> biEventModel = new BiEventModel<>();
            biEventModel.setEventName("feedback");
            biEventModel.setPropertiesObject(text);
            Bi.track(biEventModel);
        } catch (Exception e) {
            //到后台统计不影响正常流程
        }
        Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
        finish();
    }
}
