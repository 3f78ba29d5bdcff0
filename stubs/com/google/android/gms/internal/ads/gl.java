package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the Mobile Ads error-logger start job when logging is off: completes at once. */
public class gl implements Runnable {
    public final TaskCompletionSource completion;

    public gl(TaskCompletionSource completion, int kind) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.trySetResult(null);
    }
}
