package app.ui.glinput;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import net.jallanor.util.view.GlBaseView;

/**
 * Input connection for a {@link GlBaseView}: keeps the current composing text, hands the IME
 * an empty editable and sends committed text to the target view as key events.
 */
public final class GlInputConnection extends BaseInputConnection {

  public CharSequence composingText;
  public final GlBaseView view;

  /**
   * The base connection is bound to hostView, while the view field keeps targetView; the two may
   * be different views.
   */
  public GlInputConnection(GlBaseView targetView, GlBaseView hostView) {
    super(hostView, true);
    view = targetView;
  }

  @Override
  public boolean beginBatchEdit() {
    return super.beginBatchEdit();
  }

  @Override
  public boolean commitText(CharSequence text, int newCursorPosition) {
    boolean result = super.commitText(text, newCursorPosition);
    // The editable is thrown away, so the text reaches the target view as key events.
    KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toString().toCharArray());
    for (int i = 0; events != null && i < events.length; i++) {
      view.dispatchKeyEvent(events[i]);
    }
    // Committing ends composition, so composingText only ever holds text that is still being
    // composed.
    composingText = null;
    return result;
  }

  // Reports success without deleting anything.
  @Override
  public boolean deleteSurroundingText(int beforeLength, int afterLength) {
    return true;
  }

  @Override
  public boolean endBatchEdit() {
    return super.endBatchEdit();
  }

  @Override
  public boolean finishComposingText() {
    // Cleared before the base call, so composingText is null whatever the base method returns.
    composingText = null;
    return super.finishComposingText();
  }

  @Override
  public Editable getEditable() {
    // Each call returns a new empty builder, so nothing the IME writes through it carries over to
    // the next call.
    return new SpannableStringBuilder();
  }

  @Override
  public CharSequence getTextAfterCursor(int n, int flags) {
    return super.getTextAfterCursor(n, flags);
  }

  @Override
  public CharSequence getTextBeforeCursor(int n, int flags) {
    return super.getTextBeforeCursor(n, flags);
  }

  @Override
  public boolean sendKeyEvent(KeyEvent event) {
    return super.sendKeyEvent(event);
  }

  @Override
  public boolean setComposingText(CharSequence text, int newCursorPosition) {
    boolean result = super.setComposingText(text, newCursorPosition);
    composingText = text;
    return result;
  }
}
