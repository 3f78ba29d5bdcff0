package d1;

/** Stand-in for a Mobile Ads debug-menu action; nothing in the app creates it. */
public class g_2 {
    public void b() {
    }
}
