package events;

import java.util.HashSet;

/** Stand-in for an analytics-connector subscription: the event names and their receiver. */
public class EventSubscription {
    public HashSet eventNames = new HashSet();
    public Object receiver;
}
