package com.google.android.gms.internal.ads;

import android.view.View;

// Stand-in for androidx AccessibilityViewCommand.
public interface AE {
    boolean hideSheet(View view);
}
