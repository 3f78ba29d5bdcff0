package V0;

/** Stand-in for the Mobile Ads AdSize: width and height in dp. */
public final class e_2 {
    // the standard 320x50 banner, and the invalid size
    public static final e_2 i = new e_2(320, 50);
    public static final e_2 k = new e_2(0, 0);
    public final int width;
    public final int height;
    // anchored adaptive
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
