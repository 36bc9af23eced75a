package com.braronex.campusbuyback.utils.helpers;

import android.os.Handler;

import com.garrefen.base.core.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer
{
    protected static final String TAG = "b";

    protected Listener listener;
    /**
     * Used both as the first delay and as the period.
     */
    protected int intervalMs;

    protected Handler handler;
    protected TimerTask task;
    protected Timer timer;

    protected static final int defaultDelay = 1000 * 60; // 60 seconds

    /**
     * Object constructor.
     *
     * @param l     Listener implementation
     * @param delay Time in MS
     */
    public RepeatingTimer(Listener l, int delay)
    {
        listener = l;
        this.intervalMs = delay;
    }

    /**
     * Starts Timer.
     */
    public final synchronized void start()
    {
        DebugLog.debug(TAG, "start " + listener + " wait " + intervalMs);
        if (handler == null)
        {
            // The Handler binds to the looper of the thread calling start, which must have one.
            // Ticks are posted there, so onTick runs on that thread rather than the timer thread.
            handler = new Handler();
        }
        else
        {
            DebugLog.debug(TAG, "recycling handler " + listener);
        }
        task = new TimerTask()
        {
            public void run()
            {
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        listener.onTick();
                    }
                });
            }
        };
        if (timer != null)
        {
            timer.cancel();
        }
        // Daemon thread, so a running timer does not keep the process alive.
        timer = new Timer(true);
        try
        {
            // schedule throws IllegalArgumentException for a negative delay or a non-positive
            // period. The 60-second default is then used.
            timer.schedule(task, intervalMs, intervalMs);
        }
        catch (Exception e)
        {
            // Fall back to the default interval if scheduling fails
            timer.schedule(task, defaultDelay * 1, defaultDelay * 1);
        }
    }

    /**
     * Stops Timer.
     */
    public final void stop()
    {
        if (timer != null)
        {
            DebugLog.debug(TAG, "cancel " + listener);
            // A cancelled Timer cannot be reused, so start always creates a new one.
            timer.cancel();
        }
    }

    /**
     * Ten seconds in milliseconds, the interval the refresh timers tick at.
     *
     * @return int constant value
     */
    public static int getTenSecondsInMilliseconds()
    {
        return 10000;
    }

    /**
     * Timer callback contract.
     */
    public interface Listener
    {
        void onTick();
    }
}
