package dispatch;

/**
 * Stands where GlBaseView hands a pending event or a surface listener to a handler that the code
 * does not have. It does not return.
 */
public final class EventDispatch {
    public static void fail(Object event) {
        throw new IllegalStateException("No handler for " + event);
    }
}
