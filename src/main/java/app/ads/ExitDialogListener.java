/*
 * Dialog click listener that closes the main activity; both modes call finish.
 */
package app.ads;

import android.content.DialogInterface;

import net.jallanor.multiplecalendar.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
  public final MainActivity mActivity;
  public final int mMode;

  public ExitDialogListener(MainActivity activity, int mode) {
    this.mMode = mode;
    this.mActivity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The mode value does not change the outcome; any mode finishes the activity.
    switch (this.mMode) {
      case 0:
        this.mActivity.finish();
        return;
      default:
        this.mActivity.finish();
        return;
    }
  }
}
