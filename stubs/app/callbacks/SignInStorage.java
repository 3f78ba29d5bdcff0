package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for the Google Sign-In storage; nothing in the app signs in to Google this way. */
public class SignInStorage {
    static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Always null here; the real storage reads the saved account from preferences.
     */
    public Object loadSavedAccount() {
        return null;
    }

    public Object loadSavedOptions() {
        return null;
    }
}
