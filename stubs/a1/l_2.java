package a1;

/** Stand-in for the Mobile Ads singleton holder; A.c is its utility object. */
public class l_2 {
    public static final l_2 A = new l_2();
    public final d1.C_2 c = new d1.C_2();
}
