package com.cysavik.yangguang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class NotificationAnimationActivity_ViewBinding implements Unbinder {
    private NotificationAnimationActivity target;

    public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity target, View source) {
        this.target = target;

        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, StringFog.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        NotificationAnimationActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.cleanAnimation = null;
    }
}
