package autoscroll;

// Stand-in for androidx AutoScrollHelper.ClampedScroller.
public class RampScroller {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public long rampDownDuration;
    public float stopValue;
    public float targetVelocity;

    /**
     * Always zero here, unlike the real ramp.
     */
    public float getValueAt(long time) {
        return 0f;
    }
}
