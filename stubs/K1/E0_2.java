package K1;

/** Stand-in for the measurement activity-lifecycle callbacks. */
public final class E0_2 {
    public F0_2 a;
}
