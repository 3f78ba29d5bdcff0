package listeners;

import java.util.ArrayList;

/** Listener list kept by the front EventLogger of a GL screen (GlBaseView.setUp). */
public final class ListenerList extends ArrayList {
}
