package b1;

/** Stand-in for the Mobile Ads client flag lookup (r_2.d.c.a(flag)); every flag reads false. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
