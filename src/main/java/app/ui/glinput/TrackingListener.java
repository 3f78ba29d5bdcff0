package app.ui.glinput;

/** Listener type of GlBaseView.setOnTrackingListener, which keeps none. */
public interface TrackingListener {
}
