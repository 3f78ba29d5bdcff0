package app.strategy;

// Stand-in for kotlin's reflective platform strategy.
public final class ReflectionSuppressionStrategy extends SuppressionStrategy {
}
