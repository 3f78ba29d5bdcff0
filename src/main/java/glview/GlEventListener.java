package glview;

/** Marks the screen that GlBaseView starts its event worker for (GlBaseView.setUp). */
public interface GlEventListener {
}
