/*
 * Callbacks for the press phases that touch handling raises from down, up and cancel events.
 */
package widget;

public interface PressListener {
    void onUp();
    void onCancel();
    void onDown();
}
