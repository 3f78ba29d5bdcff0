package androidx.lifecycle;

// Stand-in for androidx ProcessLifecycleOwner.
public class C_2 {
    /**
     * Fields only; unlike ProcessLifecycleOwner, nothing here counts activities or dispatches
     * lifecycle events.
     */
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
