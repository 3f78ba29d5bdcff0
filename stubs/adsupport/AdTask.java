package adsupport;

// Stand-in for a Mobile Ads task.
public interface AdTask {
    void execute();
}
