package K1;

/** Stand-in for the measurement config and its flags (flag Y; B = is the flag on). */
public final class B_2 {
    public static final B_2 Y = new B_2();

    public boolean B(String appId, B_2 flag) {
        return false;
    }
}
