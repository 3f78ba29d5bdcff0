package viewcompat;

/** Stand-in for androidx WindowInsetsCompat.Impl. */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
