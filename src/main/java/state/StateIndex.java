package state;

/**
 * Press states of a bitmap button as plain ints: 1 pressed, 2 normal. ordinal() gives the slot of
 * a state in a per-state array.
 */
public final class StateIndex {
    /** The states 1..count. */
    public static int[] values(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
