package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for an executor that posts to a handler. */
public class U1_2 implements Executor {
    public final Handler handler;

    public U1_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
