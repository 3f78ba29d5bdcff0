package V0;

/** Stand-in for the Mobile Ads LoadAdError. */
public final class i_2 {
    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
