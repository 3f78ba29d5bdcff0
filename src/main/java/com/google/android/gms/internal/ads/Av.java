package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.appset.DispatchRunnable;
import app.calendar.CalendarProvider;
import app.calendar.CalendarListListener;
import app.background.BackgroundImageLoader;
import workmanager.RetryResult;

/**
 * Runnable whose job depends on kind c, run on a, with b as its argument.
 * Kind 5: the delegate's startWork future b is done; its result goes to worker a's future, or a
 * retry when the constraints became unmet meanwhile.
 * Kind 7: fetches the calendar list of provider a for listener b, on the caller's thread.
 * Kind 23: background loader a (DispatchRunnable case 16) is done; drawable b, or null to clear,
 * becomes the background of the loader's layout.
 */
public class Av implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public Av(Object a, Object b, int c, boolean unused) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 5: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) a;
                synchronized (worker.lock) {
                    worker.future.set(worker.areConstraintsUnmet ? new RetryResult() : b);
                }
                break;
            }
            case 7:
                ((CalendarProvider) a).doFetchCalendars((CalendarListListener) b);
                break;
            case 23:
                ((BackgroundImageLoader) ((DispatchRunnable) a).target).target.setBackground((Drawable) b);
                break;
        }
    }
}
