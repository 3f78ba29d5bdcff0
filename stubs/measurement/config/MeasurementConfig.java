package measurement.config;

/** Stand-in for the measurement config: every flag takes its default. */
public class MeasurementConfig {
    public ConfigHolder store = new ConfigHolder();

    public boolean isDisabled() {
        return false;
    }

    /**
     * appId is ignored; no stored value is consulted.
     */
    public String getString(String appId, ConfigFlag flag) {
        return (String) flag.resolve(null);
    }

    public Long getLong(String appId, ConfigFlag flag) {
        return (Long) flag.resolve(null);
    }

    public Long getLongValue(String appId, ConfigFlag flag) {
        return (Long) flag.resolve(null);
    }

    public Integer getInteger(String appId, ConfigFlag flag) {
        return (Integer) flag.resolve(null);
    }
}
