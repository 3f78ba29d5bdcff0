package app.activity;

import android.app.Activity;
import android.content.Intent;

/** Receives the activity result of a flow it started; target is the flow's callback. */
public abstract class ActivityResultHandler {
    public final Activity activity;
    public Object target;

    public ActivityResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
