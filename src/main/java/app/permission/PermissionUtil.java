/*
 * A static helper that passes a permission check straight to ContextCompat.checkSelfPermission; a
 * denied permission returns -1.
 */
package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    // 0 when granted.
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
