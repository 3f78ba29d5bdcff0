package k;

/** Stand-in for the appcompat menu item implementation. */
public class h_2 {
    public boolean collapseActionView() {
        return false;
    }
}
