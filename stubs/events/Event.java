package events;

/** Stand-in for an event of the GL worker queue (EventLogger.enqueue). */
public abstract class Event implements Runnable {
}
