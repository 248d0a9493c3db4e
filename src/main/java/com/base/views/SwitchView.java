/*
 * Draws a pill-shaped track, green when opened and grey when closed, with a white knob at the
 * matching end. performClick reports the change the user asked for: onClosed when the switch is
 * open, onOpened when it is closed. The view keeps showing the old state until setOpened stores
 * the new one and redraws.
 */
package com.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击只通知监听者，状态由 setOpened 改变
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onOpened(SwitchView view);

        void onClosed(SwitchView view);
    }

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#BBBBBB");

    private boolean opened;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so taps reach performClick, since a plain View is not clickable by default.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the default below for wrap_content, takes an exact size from the layout
        // as is, and caps the default at an AT_MOST limit.
        float density = getResources().getDisplayMetrics().density;
        // 默认 50dp x 30dp
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        // 轨道
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 圆钮：开在右，关在左
        paint.setColor(Color.WHITE);
        // The knob sits h/10 inside the track edge; e.g. h 60 gives radius 30 and knob radius 24,
        // centred at x 30 or at w - 30.
        float knobRadius = radius - h / 10;
        canvas.drawCircle(opened ? w - radius : radius, radius, knobRadius, paint);
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            if (opened) {
                listener.onClosed(this);
            } else {
                listener.onOpened(this);
            }
        }
        return super.performClick();
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }
}
