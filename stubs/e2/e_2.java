package e2;

// Stand-in for GMS Api.ClientKey.
public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
