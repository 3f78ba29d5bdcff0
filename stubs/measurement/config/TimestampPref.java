package measurement.config;

// Stand-in for a GMS measurement internal.
public class TimestampPref {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
