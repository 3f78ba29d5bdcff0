package f1;

/** Stand-in for the Mobile Ads mediation interstitial listener interface. */
public interface j_2 {
}
