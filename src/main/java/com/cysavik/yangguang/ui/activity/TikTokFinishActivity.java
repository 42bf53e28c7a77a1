package com.cysavik.yangguang.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.file.FileUtil;

public class TikTokFinishActivity extends BaseActivity {

    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.small_title)
    TextView smallTitle;
    @BindView(R.id.ll_share)
    RelativeLayout shareButton;

    @BindView(R.id.adsLayout)
    RelativeLayout mAdsLayout;

    @Override
    protected void attachActivity() {
        showToolbarIcon(R.drawable.ic_close);
        setToolbarTitle("");

        Long totalSize = (Long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L);
        String fileSize = FileUtil.formatFileSize(totalSize);
        bigTitle.setText(fileSize.replace(StringFog.decrypt(""), " "));
        smallTitle.setText(getString(R.string.tiktok_finish_sub_title));
        Animation shakeAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setDuration(500);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        shakeAnimation.setInterpolator(new LinearInterpolator());
        shareButton.setAnimation(shakeAnimation);
    }

    @OnClick(R.id.ll_share)
    public void shareTo() {
        Intent share_intent = new Intent();
        share_intent.setAction(StringFog.decrypt(""));
        share_intent.setType(StringFog.decrypt(""));
        share_intent.putExtra(StringFog.decrypt(""),
                StringFog.decrypt(""));
        startActivity(Intent.createChooser(share_intent,
                StringFog.decrypt("")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiktok_finish;
    }
}
