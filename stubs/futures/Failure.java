package futures;

/** Stand-in for the Guava AbstractFuture.Failure. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
