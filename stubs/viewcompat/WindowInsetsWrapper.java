package viewcompat;

/** Stand-in for androidx WindowInsetsCompat (impl = its version implementation). */
public class WindowInsetsWrapper {
    public InsetsImpl impl = new InsetsImpl();
    public int top;

    public int getTopInset() {
        return top;
    }
}
