/*
 * A touch-down remembers the point, a click starts one ripple lasting DURATION milliseconds, and
 * draw paints a growing circle over the children while the ripple runs. A delayed task then ends
 * the ripple, clears the point and calls the listener, once per ripple and after the click
 * listener has run.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that answers a tap with a ripple: a circle grows from the touch point until it covers
 * the view, and then the listener hears that the ripple is complete.
 */
public class TMFunRippleView extends RelativeLayout {
    private static final int DURATION = 200;

    public interface a {
        void onComplete(TMFunRippleView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a listener;
    private float touchX = -1;
    private float touchY = -1;
    private long rippleStart = -1;

    public TMFunRippleView(Context context) {
        this(context, null);
    }

    public TMFunRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33000000);
        // Without this the layout would skip draw, and the circle painted there would never show.
        setWillNotDraw(false);
        // Lets the layout take touches and reach performClick even with no click listener set.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(a listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // A click during a running ripple still reaches the click listener but neither restarts
        // the ripple nor adds a second completion call.
        if (rippleStart < 0) {
            rippleStart = SystemClock.uptimeMillis();
            invalidate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    rippleStart = -1;
                    touchX = touchY = -1;
                    invalidate();
                    if (listener != null) {
                        listener.onComplete(TMFunRippleView.this);
                    }
                }
            }, DURATION);
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (rippleStart >= 0) {
            // With no recorded touch, such as a click started from code, the circle grows from the
            // centre.
            float x = touchX < 0 ? getWidth() / 2f : touchX;
            float y = touchY < 0 ? getHeight() / 2f : touchY;
            float fraction = Math.min(1f, (SystemClock.uptimeMillis() - rippleStart) / (float) DURATION);
            // The radius reaches the diagonal at the end, so the circle covers the view from any
            // point: a 300 by 400 view has diagonal 500, so at 100 ms the radius is 0.5 * 500 =
            // 250.
            canvas.drawCircle(x, y, fraction * (float) Math.hypot(getWidth(), getHeight()), paint);
            // Asking for the next frame on every draw while the ripple runs is what animates it.
            invalidate();
        }
    }
}
