package measurement.config;

/** Stand-in for a measurement config flag: a key and its default. */
public class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // The stored value, or the default when there is none.
    public Object resolve(Object stored) {
        return stored != null ? stored : defaultValue;
    }
}
