package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for the GMS AppSet ID store.
public class AppSetIdManager {
    public Object context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
