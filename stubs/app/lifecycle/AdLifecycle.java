package app.lifecycle;

/** Stand-in: pause (c) and resume (d) of the Mobile Ads banner view. */
public interface AdLifecycle {
    void c();

    void d();
}
