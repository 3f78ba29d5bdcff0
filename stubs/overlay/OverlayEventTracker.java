package overlay;

import java.util.HashMap;

/** Stand-in for the Mobile Ads overlay event tracker. */
public class OverlayEventTracker {
    public String overlayId;
    public Object overlayData;
    public boolean overlayShown;

    public void notifyListeners(String event, HashMap params) {
    }
}
