package androidx.fragment.app;

// Stand-in for androidx.startup.StartupException: an initializer failed.
public final class l_2 extends RuntimeException {
    public l_2(Throwable cause) {
        super(cause);
    }
}
