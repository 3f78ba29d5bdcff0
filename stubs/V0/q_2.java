package V0;

/** Stand-in for the Mobile Ads FullScreenContentCallback: a = dismissed, c = failed to show, e = shown. */
public abstract class q_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
