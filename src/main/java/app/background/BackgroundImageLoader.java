package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import net.jallanor.multiplecalendar.MainActivity;

/**
 * Arguments of the background job (DispatchRunnable case 16): params[0] is 0 for the stored
 * background.png, 1 for uri scaled to width. The drawable is posted to handler and set on target.
 */
public class BackgroundImageLoader {
    public final MainActivity owner;
    public final Context context;
    public final LinearLayout target;
    public Uri uri;
    public int width;
    public Integer[] params;
    public Handler handler;

    public BackgroundImageLoader(MainActivity owner, Context context, LinearLayout target) {
        this.owner = owner;
        this.context = context;
        this.target = target;
    }

    /** Decodes uri at about width pixels wide; outSize gets the decoded size. */
    public Bitmap loadBitmap(Uri uri, int width, Point outSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options.outWidth, width);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return sized(BitmapFactory.decodeStream(in, null, options), outSize);
        }
    }

    public static Bitmap decodeFile(String path, int width, Point outSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, width);
        options.inJustDecodeBounds = false;
        return sized(BitmapFactory.decodeFile(path, options), outSize);
    }

    // The largest power of two that keeps the image at least width wide.
    static int sampleSize(int imageWidth, int width) {
        int sample = 1;
        while (width > 0 && imageWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        return sample;
    }

    static Bitmap sized(Bitmap bitmap, Point outSize) {
        if (bitmap != null) {
            outSize.set(bitmap.getWidth(), bitmap.getHeight());
        }
        return bitmap;
    }
}
