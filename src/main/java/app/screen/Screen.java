package app.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import app.settings.menu.DialogRunnable;
import background.ScreenAction;
import net.jallanor.multiplecalendar.MainActivity;

/**
 * One screen on the ScreenManager stack. lifecycleState is: 2 created, 3 view created,
 * 4 resumed, 5 paused.
 */
public class Screen {
    public MainActivity activity;
    public Context context;
    public int lifecycleState;
    // Set while a request to open another screen is pending; cleared on resume.
    public boolean busy;
    public View view;

    public void onCreate(Object arg) {
    }

    public View createView(LayoutInflater inflater) {
        return onCreateView(inflater);
    }

    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void resume() {
        lifecycleState = 4;
        busy = false;
        onResume();
    }

    public void pause() {
        lifecycleState = 5;
        onPause();
    }

    public void destroy() {
        onDestroy();
    }

    public void refresh() {
    }

    // Request 1 is the background image picker.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            onUriResult(resultCode == Activity.RESULT_OK, data != null ? data.getData() : null);
        }
    }

    public void onPermissionResult(int[] grantResults, int requestCode) {
    }

    public void onUriResult(boolean ok, Uri uri) {
    }

    // Opens screen screenType on top of this one.
    public void dispatchAction(int screenType) {
        new ScreenAction(activity, screenType, null, 0).run();
    }

    public void showMessage(int titleRes, int msgRes) {
        activity.runOnUiThread(new DialogRunnable(this, titleRes, msgRes));
    }
}
