package futures;

/** Stand-in for the Guava AbstractFuture: value is set at most once, through ATOMIC_HELPER. */
public class BaseFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    public volatile Object value;

    public static class AtomicHelper {
        public synchronized boolean casValue(BaseFuture future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    // wakes the waiters of a completed future
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
