package client;

// Stand-in for a Mobile Ads client handle.
public class Handle {
}
