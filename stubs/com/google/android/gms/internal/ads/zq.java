package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a Mobile Ads multi-role job (kind 5: error-logger start; c = its payload). */
public class zq implements Runnable {
    public Object c;
    public final TaskCompletionSource completion;

    public zq(int kind, Context context, TaskCompletionSource completion) {
        this.c = context;
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.trySetResult(null);
    }
}
