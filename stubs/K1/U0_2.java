package K1;

/** Stand-in for the measurement service client. */
public final class U0_2 {
    public void s() {
    }

    public void q() {
    }

    // app metadata
    public p1_2 A(boolean full) {
        return new p1_2();
    }

    // run on the service
    public void D(Runnable task) {
    }
}
