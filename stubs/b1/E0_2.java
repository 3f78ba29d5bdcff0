package b1;

/** Stand-in for the Mobile Ads initialization callback. */
public final class E0_2 {
    public final F0_2 settings;

    public E0_2(F0_2 settings, int kind) {
        this.settings = settings;
    }
}
