package drag;

// Stand-in for androidx ViewDragHelper.
public class DragHelper {
    public int dragState;

    /**
     * Always false, unlike ViewDragHelper.
     */
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
        dragState = state;
    }
}
