package com.cysavik.yangguang.uicomponents.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cysavik.yangguang.R;

public class CircularLinesProgress extends View {

    private static final int LINES = 60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int activeColor;
    private final int trackColor;
    private int progress;

    public CircularLinesProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary);
        trackColor = ContextCompat.getColor(context, R.color.base_track);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCurrentProgress(int p) {
        progress = Math.max(0, Math.min(100, p));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.85f;
        int active = Math.round(progress * LINES / 100f);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(i < active ? activeColor : trackColor);
            canvas.save();
            canvas.rotate(i * 360f / LINES, cx, cy);
            canvas.drawLine(cx, cy - outer, cx, cy - inner, paint);
            canvas.restore();
        }
    }
}
