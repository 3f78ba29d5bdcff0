package config;

/** Stand-in for the measurement config provider. */
public interface ConfigProvider {
}
