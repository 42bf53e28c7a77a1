package com.cysavik.yangguang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class KsAnimationActivity_ViewBinding implements Unbinder {
    private KsAnimationActivity target;

    public KsAnimationActivity_ViewBinding(KsAnimationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KsAnimationActivity_ViewBinding(KsAnimationActivity target, View source) {
        this.target = target;

        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, StringFog.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        KsAnimationActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.cleanAnimation = null;
    }
}
