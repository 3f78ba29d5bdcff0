package e1;

/** Stand-in for the Mobile Ads RewardedAdLoadCallback: b = failed to load, d = loaded (the ad). */
public abstract class b_2 {
    public void b(V0.i_2 error) {
    }

    public void d(Object ad) {
    }
}
