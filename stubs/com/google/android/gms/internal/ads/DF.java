package com.google.android.gms.internal.ads;

import android.media.Spatializer;

/** Stand-in for the ExoPlayer spatializer state-change listener. */
public class DF implements Spatializer.OnSpatializerStateChangedListener {
    public final JF callback;

    public DF(JF callback) {
        this.callback = callback;
    }

    /**
     * Dropped here; ExoPlayer's listener notifies its track selector.
     */
    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
