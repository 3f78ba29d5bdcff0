/*
 * Holds one immutable key binding: a key code with Alt and Ctrl flags.
 */
package settings;

public class KeyBinding {
    public final boolean altPressed;
    public final boolean ctrlPressed;
    public final int keyCode;

    public KeyBinding(int code, boolean alt, boolean ctrl) {
        this.keyCode = code;
        this.altPressed = alt;
        this.ctrlPressed = ctrl;
    }
}
