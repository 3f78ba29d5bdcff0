package settings;

/**
 * Called by the timer on each tick.
 */
public interface TimeListener {
    void onTimeChanged();
}
