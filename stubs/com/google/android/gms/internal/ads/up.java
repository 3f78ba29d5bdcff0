package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for the Mobile Ads "logging off" continuation: answers FALSE. */
public final class up {
    public static final Continuation y = new Continuation() {
        @Override
        public Object then(Task task) {
            return Boolean.FALSE;
        }
    };
}
