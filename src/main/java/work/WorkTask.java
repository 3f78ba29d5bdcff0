package work;

import app.settings.menu.AgendaScreen;
import app.settings.menu.PickerClickListener;

/** Confirmed "save" of the editor: the same as its save button. */
public final class WorkTask implements Runnable {
    public final AgendaScreen page;
    public final int kind;

    public WorkTask(AgendaScreen page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PickerClickListener(page, 4).onClick(null);
    }
}
