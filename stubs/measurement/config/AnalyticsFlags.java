package measurement.config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement test flags. */
public final class AnalyticsFlags {
    public static final List ALL_FLAGS = new ArrayList();
    public static final ConfigFlag APP_INSTANCE_ID_FLAG = new ConfigFlag("app_instance_id", null);
    public static final ConfigFlag STRING_VALUE_FLAG = new ConfigFlag("string_value", null);
    public static final ConfigFlag USER_ID_FLAG = new ConfigFlag("user_id", null);
    public static final ConfigFlag SESSION_ID_FLAG = new ConfigFlag("session_id", null);
    public static final ConfigFlag INTEGER_VALUE_FLAG = new ConfigFlag("integer_value", null);
}
