// Stand-in for the xesam toolbox CountTimer: counts elapsed time up, ticking every interval, with pause/resume.
package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountTimer {
    public static final int TIMER_NOT_START = 0, TIMER_RUNNING = 1, TIMER_PAUSED = 2, TIMER_STOPPED = 3;

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsedBefore, runningSince;
    private int state = TIMER_NOT_START;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != TIMER_RUNNING) return;
            onTick(elapsed());
            handler.postDelayed(this, interval);
        }
    };

    public CountTimer(long interval) {
        this.interval = interval;
    }

    protected abstract void onTick(long millisFly);

    private long elapsed() {
        return elapsedBefore + (state == TIMER_RUNNING ? SystemClock.elapsedRealtime() - runningSince : 0);
    }

    public synchronized void start() {
        handler.removeCallbacks(tick);
        elapsedBefore = 0;
        runningSince = SystemClock.elapsedRealtime();
        state = TIMER_RUNNING;
        handler.postDelayed(tick, interval);
    }

    public synchronized void pause() {
        if (state != TIMER_RUNNING) return;
        elapsedBefore = elapsed();
        state = TIMER_PAUSED;
        handler.removeCallbacks(tick);
    }

    public synchronized void resume() {
        if (state != TIMER_PAUSED) return;
        runningSince = SystemClock.elapsedRealtime();
        state = TIMER_RUNNING;
        handler.postDelayed(tick, interval);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
        elapsedBefore = 0;
        state = TIMER_STOPPED;
    }

    public int getState() {
        return state;
    }
}
