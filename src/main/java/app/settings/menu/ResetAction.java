package app.settings.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.background.BackgroundImageLoader;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import settings.ColorSetting;
import settings.ColorSettings;
import app.appset.DispatchRunnable;

/*
 * Reset command of the settings screen: mode 0 restores the bundled
 * background image, any other mode clears the stored color settings.
 */
public final class ResetAction {
    public int mode;
    public MultiPage target;
    public final MultiPage host;
    public final int rowId;
    public final int dialogTitleRes;

    public ResetAction(MultiPage parent, int mode) {
        // Mode 1 takes the reset title and message; every other mode takes the backup pair.
        this(parent, mode == 1 ? R.id.reset_title : R.id.backup_title,
                mode == 1 ? R.string.dialog_reset_title : R.string.dialog_backup_title);
        this.mode = mode;
        this.target = parent;
    }

    public ResetAction(MultiPage parent, int rowId, int dialogTitleRes) {
        this.host = parent;
        this.rowId = rowId;
        this.dialogTitleRes = dialogTitleRes;
    }

    public void apply() {
        // Relies on target and mode, which only the (parent, mode) constructor assigns.
        MultiPage parent = target;
        switch (mode) {
            case 0:
                Context context = parent.activity;
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.a05);
                // When the bundled drawable cannot be decoded, the old file is deleted rather than
                // left in place. The reload runs either way.
                if (bitmap != null) {
                    saveBitmapToFile(bitmap, context, "background.png");
                } else {
                    context.deleteFile("background.png");
                }
                loadBackgroundImage(parent.activity);
                break;

            default:
                restoreDefaultSettings();
                // Runs after the preferences are cleared. SharedPreferences.Editor.apply() updates
                // memory at once, so these read the defaults.
                parent.applyScreenAlpha();
                parent.applyThemeColors();
                break;
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's private file, printing any
     * failure.
     */
    private static void saveBitmapToFile(Bitmap bitmap, Context context, String fileName) {
        try {
            // Mode 0 is MODE_PRIVATE, which replaces any existing file of that name.
            FileOutputStream output = context.openFileOutput(fileName, 0);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the background image on a single background thread.
     */
    private static void loadBackgroundImage(MainActivity activity) {
        BackgroundImageLoader loader = new BackgroundImageLoader(activity, activity, activity.rootLayout);
        // Loader fields are reset before the task is handed to the background thread.
        loader.uri = null;
        loader.width = 0;
        loader.params = new Integer[]{0};
        loader.handler = new Handler(Looper.getMainLooper());
        DispatchRunnable task = new DispatchRunnable(loader, 16);
        // Each call creates its own single-thread executor, shut down once the task has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(task);
        executor.shutdown();
    }

    /**
     * Removes every registered color setting from its preferences so the
     * defaults apply again.
     */
    private static void restoreDefaultSettings() {
        Collection settings = ColorSettings.registry.values();
        for (ColorSetting setting : (Collection<ColorSetting>) settings) {
            SharedPreferences.Editor editor = setting.settingsRef.preferences.edit();
            String key = setting.getPreferenceKey();
            // Removing the key, rather than writing a value, lets each setting fall back to its
            // default.
            editor.remove(key);
            editor.apply();
        }
    }

}
