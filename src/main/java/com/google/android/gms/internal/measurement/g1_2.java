package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the event editor (c) for the insert callback. In WorkManager code the same name is the
 * work-dependency store, whose j() lists the ids that depend on a work id; no work is stored here.
 */
public class g1_2 {
    public Object c;

    public g1_2() {
    }

    public g1_2(Object editor) {
        this.c = editor;
    }

    public List<String> j(String id) {
        return new ArrayList<>();
    }
}
