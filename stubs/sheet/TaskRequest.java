package sheet;

// Stand-in for material BottomSheetBehavior.StateSettlingTracker.
public class TaskRequest {
    public boolean pending;
    public Object behavior;
    public int targetState;

    /**
     * Does nothing, whereas Material's tracker posts a runnable that keeps settling the sheet.
     */
    public void settleTo(int state) {
    }
}
