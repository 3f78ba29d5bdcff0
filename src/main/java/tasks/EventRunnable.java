package tasks;

import background.ScreenAction;
import net.jallanor.multiplecalendar.MainActivity;

/** Opens screen type with the given event (e.g. the editor, 40). */
public final class EventRunnable extends ScreenAction {
    public EventRunnable(MainActivity activity, int type, Object arg, int mode) {
        super(activity, type, arg, mode);
    }
}
