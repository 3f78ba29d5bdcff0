package app.strategy;

// Stand-in for kotlin's PlatformImplementations random/suppression strategy.
public abstract class SuppressionStrategy {
}
