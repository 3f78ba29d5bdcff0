package menu;

/** Stand-in for a library signal callback. */
public interface ItemCallback {
    void onSignal(int code);
}
