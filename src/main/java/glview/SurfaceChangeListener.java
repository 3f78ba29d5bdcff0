package glview;

/** Registered with GlBaseView.setOnSurfaceChangeListener. */
public interface SurfaceChangeListener {
}
