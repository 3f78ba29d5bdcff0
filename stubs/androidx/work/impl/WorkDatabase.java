package androidx.work.impl;

import com.google.android.gms.internal.measurement.g1_2;

import storage.WorkSpecStore;

/** Stand-in for WorkManager's database (R8 names): c begin, h mark successful, f end transaction. */
public class WorkDatabase {
    public WorkSpecStore workSpecs;
    public g1_2 dependencies;

    public void c() {
    }

    public void h() {
    }

    public void f() {
    }

    public WorkSpecStore n() {
        return workSpecs;
    }

    public g1_2 i() {
        return dependencies;
    }
}
