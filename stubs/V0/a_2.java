package V0;

/** Stand-in for the Mobile Ads AdListener: c = failed to load, g = loaded. */
public abstract class a_2 {
    public void c(i_2 error) {
    }

    public void g() {
    }
}
