package com.cysavik.yangguang.views.linear;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        int light = ColorUtils.blendARGB(color, Color.WHITE, 0.35f);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{light, color});
        drawable.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
