package androidx.activity.result;

/** Stand-in for the androidx.activity result callback (not in the served androidx.activity 1.0.0). */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
