package com.cysavik.yangguang.views.button;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.cysavik.yangguang.R;

public class RoundButton extends AppCompatButton {

    private final GradientDrawable roundBackground = new GradientDrawable();
    private boolean changeAlphaWhenPress;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        int color = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : ContextCompat.getColor(context, R.color.colorPrimary);
        roundBackground.setColor(color);
        setBackground(roundBackground);
    }

    public void setChangeAlphaWhenPress(boolean b) {
        changeAlphaWhenPress = b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        roundBackground.setCornerRadius(h / 2f);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (changeAlphaWhenPress) {
            setAlpha(isPressed() ? 0.6f : 1f);
        }
    }
}
