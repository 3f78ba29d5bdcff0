package K1;

/** Stand-in for the measurement logger and its levels m and f. */
public final class L_2 {
    public L_2 m;
    public L_2 f;

    public void a(String message) {
    }

    public void b(Object value, String message) {
    }
}
