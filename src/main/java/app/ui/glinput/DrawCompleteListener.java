package app.ui.glinput;

/** Listener type of GlBaseView.setOnDrawCompleteListener, which keeps none. */
public interface DrawCompleteListener {
}
