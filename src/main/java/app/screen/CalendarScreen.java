package app.screen;

import android.view.LayoutInflater;
import android.view.View;

import app.core.EventLogger;
import glview.GlEventListener;
import net.jallanor.multiplecalendar.R;
import net.jallanor.util.view.GlBaseView;

/**
 * Screen 2: a full-screen GlBaseView. The view starts this screen's event worker on its first
 * surface change (GlBaseView.setUp) and keeps its queue in eventLogger.
 */
public class CalendarScreen extends Screen implements GlEventListener {
    public boolean initialized;
    // Set once the event worker runs, so a second view does not start another.
    public boolean started;
    public EventLogger eventLogger;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        GlBaseView glView = (GlBaseView) inflater.inflate(R.layout.calendar_gl, null);
        glView.setOnEventListener(this);
        return glView;
    }

    // Ends the event worker (the queue is the worker logger, eventLogger.source).
    @Override
    public void onDestroy() {
        if (started) {
            ((EventLogger) eventLogger.source).wakeWaiters();
        }
    }
}
