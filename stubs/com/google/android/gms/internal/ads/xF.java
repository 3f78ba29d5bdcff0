/*
 * Every comparison returns 0, whatever kind holds.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;

// Stand-in for a HashManager comparator.
public class xF implements Comparator {
    public final int kind;

    public xF(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
