package compat;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for a merged library holder: the input-content info below API 25, and the fragment store (findByWho). */
public class CompatDelegate {
    public CompatDelegate() {
    }

    public CompatDelegate(Uri contentUri, ClipDescription description, Uri linkUri, int kind, boolean unused) {
    }

    public Object findByWho(String who) {
        return null;
    }
}
