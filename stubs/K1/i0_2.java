package K1;

/** Stand-in for the measurement scion (l utils, i logger, g config). */
public final class i0_2 {
    public n1_2 l;
    public L_2 i;
    public B_2 g;

    public U0_2 s() {
        return new U0_2();
    }

    public static void d(n1_2 utils) {
    }

    public static void g(L_2 log) {
    }
}
