package androidx.lifecycle;

// Stand-in for androidx Lifecycle.Event.
public final class k_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
