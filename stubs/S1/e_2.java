package S1;

// Stand-in for GMS TaskApiCall and its Builder.
public class e_2 {
    public Object e;
    public Object d;
    public boolean b;
    public int c;

    public e_2() {
    }

    public e_2(e_2 builder, s1.d_2[] features, boolean autoResolve, int methodKey) {
        this.e = features;
        this.d = builder.d;
        this.b = autoResolve;
        this.c = methodKey;
    }
}
