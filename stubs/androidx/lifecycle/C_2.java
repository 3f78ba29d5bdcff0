package androidx.lifecycle;

// Stand-in for androidx ProcessLifecycleOwner.
public class C_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry v;
}
