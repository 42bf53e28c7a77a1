package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class VirusScanningActivity_ViewBinding implements Unbinder {
    private VirusScanningActivity target;

    public VirusScanningActivity_ViewBinding(VirusScanningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VirusScanningActivity_ViewBinding(VirusScanningActivity target, View source) {
        this.target = target;

        target.virusAnimationView = Utils.findRequiredViewAsType(source, R.id.virus_animation_view, StringFog.decrypt(""), LottieAnimationView.class);
        target.virusProgress = Utils.findRequiredViewAsType(source, R.id.virus_progress, StringFog.decrypt(""), ProgressBar.class);
        target.virusText = Utils.findRequiredViewAsType(source, R.id.virus_text, StringFog.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
        VirusScanningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.target = null;

        target.virusAnimationView = null;
        target.virusProgress = null;
        target.virusText = null;
    }
}
