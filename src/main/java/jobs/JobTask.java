package jobs;

import app.settings.menu.AgendaScreen;
import app.settings.menu.PickerClickListener;

/** Confirmed "save" of the editor (second variant of the dialog): the same as its save button. */
public final class JobTask implements Runnable {
    public final AgendaScreen page;
    public final int kind;

    public JobTask(AgendaScreen page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PickerClickListener(page, 4).onClick(null);
    }
}
