/*
 * Renders the app's first window to a PNG under native graphics. It starts a returning user when
 * the system property start is "returning" and a fresh install otherwise, then lets 2000 ms of app
 * time pass. The decor view is then measured, laid out and drawn into a bitmap the size of the
 * display, with any showing dialog drawn on top. The file is named from the raw property value, so
 * an unknown value starts fresh but still names the file after that value.
 */
package net.jallanor.multiplecalendar;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): mvn -B test -Dtest=StartApp -Dstart=fresh|returning
 * starts MainActivity and writes target/start-MODE.png of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String mode = System.getProperty("start", "fresh");
        // Any value other than exactly "returning", including the "fresh" default, takes the fresh
        // path.
        MainActivity activity = ("returning".equals(mode) ? AppTestSupport.startReturning()
                : AppTestSupport.startFresh()).get();
        // Gives the background loader and other posted work time to finish.
        AppTestSupport.runFor(2000);
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Measuring with EXACTLY forces the full display size, since no real window sets it here.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog of the screen (e.g. a wizard step) has its own window: drawn centred on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog gets 9/10 of the display width, so a 1080 px display gives 972 px, and at
            // most the display height.
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            // This translation centres the dialog: with a 1080 px display and a 972 px dialog, it
            // shifts right by 54 px.
            canvas.translate((metrics.widthPixels - dialogView.getWidth()) / 2f, (metrics.heightPixels - dialogView.getHeight()) / 2f);
            // drawColor fills the whole clip whatever the translation, dimming the screen with
            // half-transparent black under the dialog.
            canvas.drawColor(0x80000000);
            dialogView.draw(canvas);
        }
        // Relative to the working directory the test runs in.
        File out = new File("target/start-" + mode + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen " + AppTestSupport.currentScreen(activity).getClass().getSimpleName()
                + ", window written to " + out.getAbsolutePath());
    }
}
