/*
 * Forwards measurement events to an EventSink in one of two modes picked by kind. With kind 0 the
 * target is an EventSubscription: only names in its eventNames set pass, and they are renamed
 * through EventNames and delivered with code 2. Any other kind treats the target as a
 * ListenerAdapter whose delegate is the sink, drops filtered events, and delivers name, timestamp
 * and params with code 3.
 */
package analytics;

import app.appset.EventSink;

import measurement.config.EventNames;
import measurement.config.EventListener;

import android.os.Bundle;

import events.EventSubscription;

import java.util.HashSet;

public final class AnalyticsEventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public AnalyticsEventForwarder(Object target, int kind) {
        super();
        this.kind = kind;this.target = target;
    }
    @Override public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        switch (this.kind) {
            case 0:
                EventSubscription subscription=(EventSubscription)this.target;HashSet eventNames=(HashSet)subscription.eventNames;
                boolean subscribed=eventNames.contains(name);
                // A name with no mapping, where map returns null, is sent unchanged under the
                // events key.
                if(subscribed){String mapped=EventNames.map(name,EventNames.sourceNames,EventNames.targetNames);Bundle out=new Bundle();out.putString("events",mapped!=null?mapped:name);EventSink analyticsProvider=(EventSink)subscription.receiver;analyticsProvider.deliver(2,out);}break;
            default:
                if (origin == null || origin.equals("crash") || AnalyticsFilters.excludedEvents.contains(name)) break;
                {
                    Bundle out = new Bundle();
                    out.putString("name", name);
                    out.putLong("timestampInMillis", timestamp);
                    out.putBundle("params", params);
                    ((EventSink) ((ListenerAdapter) this.target).delegate).deliver(3, out);
                }
                break;
        }
    }
}
