package app.appset;

// Stand-in for the GMS AppSet Api.AbstractClientBuilder.
public class ApiFactory {
    public final int kind;

    public ApiFactory(int kind) {
        this.kind = kind;
    }
}
