/*
 * A TextView that shows a live countdown. setCountDownTime stores the remaining milliseconds and
 * builds a one-second TickTimer, and startTimer runs it. Each tick lowers the stored time by 1000
 * and re-renders it through getCountDownTime. When the timer ends, the text switches to finishText
 * and the listener is told. setCountDownTime must come before startTimer, since startTimer does
 * nothing while no timer exists; destroy or cancelTimer stops the ticking.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMLiveCountDownTextView extends TextView {
    private static final String TAG = "TMLiveCountDownTextView";
    public String prefixText; //固定的前缀文案
    public String finishText; //倒计时结束后的内容
    public long countDownTime; //倒计时时间
    private CountDownTimer timer; //倒计时定时器
    public OnFinishedListener listener; //监听结束

    public TMLiveCountDownTextView(Context context) {
        this(context, null);
    }

    public TMLiveCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancels the current timer before replacing it, so a repeated call does not leave the old
     * timer writing to this text.
     */
    public void setCountDownTime(long times) {
        cancelTimer();
        countDownTime = times;
        timer = new TickTimer(times, 1000);
    }

    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds and appends them after
     * prefixText, each zero-padded to two digits. Day, hour and minute parts are left out when
     * zero, but seconds always appear. For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1
     * second, rendered as the prefix followed by 01天01小时01分01秒, while 5000 ms gives only 05秒.
     */
    public String getCountDownTime(long millisUntilFinished) {
        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
        long hour = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long mins = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (millisUntilFinished % (60 * 1000)) / 1000;

        StringBuilder builder = new StringBuilder();
        builder.append(prefixText);
        if (day > 0) {
            if (day < 10) {
                builder.append("0");
            }
            builder.append(day);
            builder.append("天");
        }
        if (hour > 0) {
            if (hour < 10) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append("小时");
        }
        if (mins > 0) {
            if (mins < 10) {
                builder.append("0");
            }
            builder.append(mins);
            builder.append("分");
        }
        if (seconds < 10) {
            builder.append("0");
        }
        builder.append(seconds);
        builder.append("秒");
        return builder.toString();
    }

    public void setOnFinishedListener(@NonNull OnFinishedListener l) {
        this.listener = l;
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnFinishedListener {
        void onFinish();
    }

    class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The shown time comes from the stored countDownTime minus one second per tick, not
            // from millisUntilFinished, so the text depends on the value given to
            // setCountDownTime.
            countDownTime = countDownTime - 1000;
            setText(getCountDownTime(countDownTime));
            String message = "onTick: " + countDownTime;
        }

        @Override
        public void onFinish() {
            // The listener is called without a null check, so setOnFinishedListener must have been
            // called before the timer ends.
            setText(finishText);
            listener.onFinish();
        }
    }
}
