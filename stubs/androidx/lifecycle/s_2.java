package androidx.lifecycle;

// Stand-in for androidx LifecycleRegistry.
public class s_2 extends LifecycleRegistry {
    public s_2(LifecycleOwner owner) {
        super(owner);
    }

    public void d(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
