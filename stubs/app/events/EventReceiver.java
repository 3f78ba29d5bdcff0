package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Stand-in for a GMS broadcast receiver.
public class EventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
