package K1;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the measurement get-user-properties call. */
public final class N0_2 implements Runnable {
    public N0_2(U0_2 service, AtomicReference result, String origin, String name, p1_2 app, boolean async) {
    }

    public N0_2(U0_2 service, String origin, String name, p1_2 app, boolean async,
            com.google.android.gms.internal.measurement.K_2 receiver) {
    }

    /**
     * Does nothing here, where the real call fetches user properties.
     */
    @Override
    public void run() {
    }
}
