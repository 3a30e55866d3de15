/*
 * Counts down on the Handler's thread, calling onTick about once per interval and onFinish when
 * time runs out. start fixes an absolute stop time on the elapsed-realtime clock and posts the
 * first tick, and each tick schedules the next. pause saves the remaining time and drops pending
 * ticks, resume starts again from it, and cancel blocks ticks until start runs again. Every state
 * change and every tick holds the instance's lock.
 */
package app.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {
    public final long millisInFuture; //毫秒数
    public final long countDownInterval; //间隔毫秒数
    public long millisRemaining; //剩余毫秒数

    public boolean cancelled = false;
    public boolean paused = false;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        // Intervals over one second add 15 ms to the total, e.g. 10000 with interval 2000 becomes
        // 10015; only restart reads this field, since start takes its own duration.
        if (countDownInterval > 1000) {
            this.millisInFuture = millisInFuture + 15;
        } else {
            this.millisInFuture = millisInFuture;
        }
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        mHandler.removeMessages(MSG_TICK);
    }

    /**
     * Resume the countdown.
     */
    public final synchronized void resume() {
        if (cancelled) {
            return;
        }
        if (paused) {
            paused = false;
            // Starts again from the time pause saved, so a pause with 3000 ms left resumes as a
            // 3000 ms countdown; a value at or below zero makes start finish at once.
            start(millisRemaining);
        }
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountDownTimer2 start(long millisInFuture) {
        cancelled = false;
        paused = false;
        mHandler.removeMessages(MSG_TICK);
        // A duration of zero or less calls onFinish directly and posts no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick goes out without delay, so onTick sees nearly the full duration.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Pause the countdown.
     */
    public final synchronized void pause() {
        if (cancelled || paused) {
            return;
        }
        paused = true;
        millisRemaining = stopTimeMillis - SystemClock.elapsedRealtime();
        mHandler.removeMessages(MSG_TICK);
    }

    /**
     * Restart the countdown.
     */
    public final synchronized void restart() {
        start(millisInFuture);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public static final int MSG_TICK = 1;
    public long stopTimeMillis;

    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                // Guards against a tick already being handled when cancel or pause removed the
                // queued ones.
                if (cancelled || paused) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    // No further tick is posted here, so the chain ends after onFinish.
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        // Example: interval 1000 and an onTick taking 2300 ms give delay -1300,
                        // raised to 700, keeping ticks on the interval grid.
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
