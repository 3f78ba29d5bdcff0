/*
 * Dialog button handler whose mode picks both the action and how target is cast. The actions are
 * resetting a color setting, queueing a task for an AgendaScreen, applying a ResetAction, removing
 * the background image, recording the clicked index, or calling into the d1 types. Each case casts
 * target to its own type, so a mode that does not match its target fails with a
 * ClassCastException.
 */
package app.settings.menu;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import jobs.JobTask;
import app.appset.DispatchRunnable;
import settings.ColorSetting;
import settings.ColorSettings;
import sync.TaskQueue;
import app.ui.ClickHandler;
import work.WorkTask;

import java.util.concurrent.atomic.AtomicInteger;

public final class MenuDialogClickListener implements DialogInterface.OnClickListener {

    // Selects the action and the type of target
    public final int mode;
    public final Object target;

    public MenuDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    // Reset the color setting to its default
                    MenuLongClickListener listener = (MenuLongClickListener) target;
                    MenuItemBinding binding = (MenuItemBinding) listener.target;
                    // The chain runs from the long-click listener to its MenuItemBinding, whose
                    // owner page holds the color settings.
                    ColorSettings settings = binding.owner.colorSettings;
                    ColorSetting setting = settings.getSetting(binding.type);
                    SharedPreferences.Editor editor = setting.settingsRef.preferences.edit();
                    // Removing the key leaves no saved color rather than storing one. apply
                    // updates the in-memory preferences at once, so refreshColor reads the change.
                    editor.remove(setting.getPreferenceKey());
                    editor.apply();
                    binding.refreshColor();
                    return;
                }
            case 1:
                {
                    // Modes 1 and 2 submit a task for the page to its queue's executor. The target
                    // is a DispatchRunnable whose own target is the AgendaScreen.
                    AgendaScreen page = (AgendaScreen) ((DispatchRunnable) target).target;
                    TaskQueue queue = page.taskQueue;
                    WorkTask task = new WorkTask(page, 6);
                    queue.executor.submit(queue, task);
                    return;
                }
            case 2:
                {
                    AgendaScreen page = (AgendaScreen) ((DispatchRunnable) target).target;
                    TaskQueue queue = page.taskQueue;
                    // Same as mode 1, but the task is a JobTask.
                    JobTask task = new JobTask(page, 6);
                    queue.executor.submit(queue, task);
                    return;
                }
            case 3:
                ((ResetAction) ((ClickHandler) target).target).apply();
                return;
            case 4:
                {
                    SettingsItem item = (SettingsItem) target;
                    // Removes the image file from the app's private files, then clears the
                    // activity's background.
                    item.fragment.activity.deleteFile("background.png");
                    item.fragment.activity.setBackgroundImage(null);
                    return;
                }
            case 5:
                ((AtomicInteger) target).set(which);
                return;
            case 6:
                ((d1.g_2) target).b();
                return;
            default:
                {
                    d1.C_2 adUtils = a1.l_2.A.c;
                    d1.C_2.o(((d1.i_2) target).a, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                    return;
                }
        }
    }
}
