package threads;

import java.util.LinkedList;

import app.core.EventLogger;

/**
 * Worker of a GL screen's event queue (GlBaseView.setUp). It runs the events queued with the
 * worker EventLogger's enqueue (listeners is the LinkedList) in order, waits while the queue is
 * empty, and ends once wakeWaiters clears enabled.
 */
public final class EventThread extends Thread {
    public final EventLogger queue;
    public final int index;

    public EventThread(EventLogger queue, int index) {
        super("EventThread-" + index);
        this.queue = queue;
        this.index = index;
        // The screen never stops it, so it must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        LinkedList events = (LinkedList) queue.listeners;
        while (true) {
            Runnable event;
            synchronized (events) {
                while (queue.enabled && events.isEmpty()) {
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!queue.enabled) {
                    return;
                }
                event = (Runnable) events.removeFirst();
            }
            event.run();
        }
    }
}
