package measurement.config;

/** Stand-in for the measurement event-name table: map gives the target name of a source name. */
public final class EventNames {
    public static String[] sourceNames = new String[0];
    public static String[] targetNames = new String[0];

    public static String map(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
