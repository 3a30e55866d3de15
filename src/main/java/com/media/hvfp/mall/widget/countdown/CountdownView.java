/*
 * Shows a countdown as text. startCountDown clamps the time and shows it. It then either calls the
 * end listener at once or starts a one-second CountDownTimer. Each tick stores the time left in
 * mRemain and redraws the text through format, and the finish callback sets zero and notifies the
 * listener. stopCountDown cancels the running timer. startCountDown and detaching from the window
 * both call it, so a view never has two timers writing its text.
 */
package com.media.hvfp.mall.widget.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.media.mall.AppResources;

/**
 * Counts down to zero once a second and shows the time left as the attrs choose (days, hours,
 * minutes, seconds with their suffixes; days folded into hours with isConvertDaysToHours). A
 * negative or zero time shows zero and ends at once.
 */
public class CountdownView extends AppCompatTextView {
    private final boolean mShowDay;
    private final boolean mShowHour;
    private final boolean mShowMinute;
    private final boolean mShowSecond;
    private final boolean mDaysToHours;
    private final String mSuffix;
    private final String mSuffixDay;
    private final String mSuffixHour;
    private final String mSuffixMinute;
    private final String mSuffixSecond;
    private CountDownTimer mTimer;
    /**
     * Last value reported by the timer, so between ticks it can be up to a second old; it is zero
     * after the end or a non-positive start.
     */
    private long mRemain;
    private OnCountdownEndListener mEndListener;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.CountdownView);
        mShowDay = ta.getBoolean(AppResources.Styleable.CountdownView_isShowDay, false);
        mShowHour = ta.getBoolean(AppResources.Styleable.CountdownView_isShowHour, false);
        mShowMinute = ta.getBoolean(AppResources.Styleable.CountdownView_isShowMinute, true);
        mShowSecond = ta.getBoolean(AppResources.Styleable.CountdownView_isShowSecond, true);
        mDaysToHours = ta.getBoolean(AppResources.Styleable.CountdownView_isConvertDaysToHours, false);
        // The generic suffix is read first because the hour and minute suffixes fall back to it,
        // so this order must stay.
        mSuffix = orDefault(ta.getString(AppResources.Styleable.CountdownView_suffix), ":");
        mSuffixDay = orDefault(ta.getString(AppResources.Styleable.CountdownView_suffixDay), "天");
        mSuffixHour = orDefault(ta.getString(AppResources.Styleable.CountdownView_suffixHour), mSuffix);
        mSuffixMinute = orDefault(ta.getString(AppResources.Styleable.CountdownView_suffixMinute), mSuffix);
        mSuffixSecond = orDefault(ta.getString(AppResources.Styleable.CountdownView_suffixSecond), "");
        if (ta.hasValue(AppResources.Styleable.CountdownView_timeTextColor)) {
            setTextColor(ta.getColor(AppResources.Styleable.CountdownView_timeTextColor, 0));
        }
        ta.recycle();
        // Shows zero in the configured layout before any countdown starts.
        setText(format(0));
    }

    private static String orDefault(String s, String def) {
        return s == null ? def : s;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    public long getRemainTime() {
        return mRemain;
    }

    public void startCountDown(long millis) {
        // Cancelling first keeps an earlier timer from ticking on and overwriting the text of the
        // new countdown.
        stopCountDown();
        mRemain = Math.max(0, millis);
        setText(format(mRemain));
        // With zero or negative input no timer is made and the listener fires synchronously,
        // inside this call.
        if (mRemain == 0) {
            if (mEndListener != null) mEndListener.onEnd(this);
            return;
        }
        mTimer = new CountDownTimer(mRemain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemain = millisUntilFinished;
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mRemain = 0;
                setText(format(0));
                if (mEndListener != null) mEndListener.onEnd(CountdownView.this);
            }
        };
        mTimer.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /** The shown text for millis left, e.g. "14:59" (minutes, seconds) or "1天02:03:04". */
    public String format(long millis) {
        // Integer division drops partial seconds, so 1999 ms shows as 1 second and negative input
        // shows zero.
        long total = Math.max(0, millis) / 1000;
        long days = total / 86400;
        long hours = total % 86400 / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        // Hidden days fold into hours. For example, 90061 s gives 1 day, 1 h, 1 min, 1 s, and
        // without days the hours become 25.
        if (!mShowDay || mDaysToHours) {
            hours += days * 24;
            days = 0;
        }
        // Hidden hours fold into minutes. With the default attrs (only minutes and seconds), 3661
        // s becomes 61 minutes and 1 second, shown as "61:01".
        if (!mShowHour) {
            minutes += hours * 60;
            hours = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (mShowDay && !mDaysToHours) sb.append(days).append(mSuffixDay);
        // A unit's separator is added only if a smaller unit follows it, so the last shown field
        // carries no trailing separator except the second suffix.
        if (mShowHour) sb.append(two(hours)).append(mShowMinute || mShowSecond ? mSuffixHour : "");
        if (mShowMinute) sb.append(two(minutes)).append(mShowSecond ? mSuffixMinute : "");
        if (mShowSecond) sb.append(two(seconds)).append(mSuffixSecond);
        return sb.toString();
    }

    private static String two(long v) {
        // Pads to at least two digits; larger values keep every digit, e.g. 125 stays "125".
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer updates a view that has left the window.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
