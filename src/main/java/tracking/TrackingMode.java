package tracking;

/** What a drag on GlBaseView does: nothing, spin the view, or zoom. */
public enum TrackingMode {
    TM_NONE,
    TM_SPIN,
    TM_ZOOM
}
