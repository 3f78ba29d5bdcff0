package K1;

/** Stand-in for the measurement app metadata. */
public final class p1_2 {
}
