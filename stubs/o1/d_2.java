package o1;

// Stand-in for the AppSet API features.
public final class d_2 {
    public static final s1.d_2 a = new s1.d_2();
}
