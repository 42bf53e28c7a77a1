package com.cysavik.yangguang.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cysavik.yangguang.R;

public class RHorizontalProgressBar extends View {

    private static final int SEGMENTS = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int activeColor;
    private final int trackColor;
    private final float gap;
    private int curIndex = -1;

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary);
        trackColor = ContextCompat.getColor(context, R.color.base_track);
        gap = 4 * getResources().getDisplayMetrics().density;
    }

    public void setCurIndex(int i) {
        curIndex = i;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(8 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float segmentWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (SEGMENTS - 1)) / SEGMENTS;
        float radius = (bottom - top) / 2;
        for (int i = 0; i < SEGMENTS; i++) {
            paint.setColor(i <= curIndex ? activeColor : trackColor);
            rect.set(left, top, left + segmentWidth, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += segmentWidth + gap;
        }
    }
}
