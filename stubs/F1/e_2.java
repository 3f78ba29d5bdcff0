package F1;

/** Stand-in for a Mobile Ads client type. */
public final class e_2 {
}
