package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.internal.ads.zx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for GMS GoogleApi; Play services is absent, so a call fails with status 17.
public class f {
    public final Context context;

    public f(Context context, zx api, b_2 options, e_2 settings) {
        this.context = context;
    }

    public Task b(int kind, S1.e_2 call) {
        return Tasks.forException(new ApiException(new Status(17, null)));
    }
}
