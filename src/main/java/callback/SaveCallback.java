package callback;

import app.settings.menu.AgendaScreen;
import app.work.AdSettingsHelper;

/** Update callback of the editor: the provider shows the result on the editor (target). */
public final class SaveCallback extends AdSettingsHelper {
    public SaveCallback(AgendaScreen editor) {
        super(editor);
    }
}
