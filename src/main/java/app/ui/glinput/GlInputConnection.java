package app.ui.glinput;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import net.jallanor.util.view.GlBaseView;

/**
 * Input connection for a {@link GlBaseView}: keeps the current composing text and hands the IME
 * an empty editable.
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
    text.toString();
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
