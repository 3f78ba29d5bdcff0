/*
 * Checks that a background image set from a picked file is scaled to the display width with its
 * aspect ratio kept. It also checks that the image is tiled on the root layout and that the scaled
 * copy is saved as background.png in the files directory. Native graphics mode makes Bitmap
 * compression and decoding run real code, so the PNG has real pixel sizes.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundLoaderTest {

    /** A picked image wider than the display is scaled to its width, saved and tiled on the root layout. */
    @Test
    public void pickedImageIsScaledSavedAndShown() throws Exception {
        MainActivity activity = AppTestSupport.startFresh().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The image is 2:1 and wider than any expected display. On a display 480 wide, for
            // example, the expected bitmap is 480 by 240.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);

        activity.setBackgroundImage(Uri.fromFile(picked));

        // The background changes only after setBackgroundImage returns, so the test polls until it
        // is a BitmapDrawable before casting it.
        assertTrue(AppTestSupport.waitFor(() -> activity.rootLayout.getBackground() instanceof BitmapDrawable));
        BitmapDrawable drawable = (BitmapDrawable) activity.rootLayout.getBackground();
        assertEquals(display.x, drawable.getBitmap().getWidth());
        assertEquals(display.x / 2, drawable.getBitmap().getHeight());
        assertEquals(Shader.TileMode.REPEAT, drawable.getTileModeX());
        // ImageIO reads the saved file back on the JVM, so this checks the stored copy, not only
        // the one on screen.
        assertEquals(display.x, ImageIO.read(new File(activity.getFilesDir(), "background.png")).getWidth());
    }
}
