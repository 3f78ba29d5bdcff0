package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

import prefs.PreferenceUtil;

/**
 * Ad settings: the time until which ads stay hidden (pref key_AdsPreferenceUtil_hide), and the
 * stored background image file background.png.
 */
public class AdConfig {
    public static final String KEY_HIDE = "key_AdsPreferenceUtil_hide";
    // The static setter writes through the last context seen.
    static Context appContext;
    public Context context;

    public AdConfig(Context context, boolean unused) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    public long getTimeMillis() {
        return PreferenceUtil.getPreferences(context).getLong(KEY_HIDE, 0L);
    }

    public long getTimestamp() {
        return getTimeMillis();
    }

    public static void setTimestamp(long millis) {
        PreferenceUtil.getPreferences(appContext).edit().putLong(KEY_HIDE, millis).commit();
    }

    public static String formatTimestamp(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millis));
    }

    /** The file path behind a content or file uri, or null. */
    public String resolvePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryPath(uri, null, null);
    }

    /** For a documents-provider uri: looks the image up by its id in the media store. */
    public String resolvePathFallback(Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return null;
        }
        String id = DocumentsContract.getDocumentId(uri);
        id = id.substring(id.indexOf(':') + 1);
        return queryPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
    }

    String queryPath(Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Stores the background as background.png; null removes it. */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            context.deleteFile("background.png");
            return;
        }
        try (OutputStream out = context.openFileOutput("background.png", Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        saveBitmap(bitmap);
    }
}
