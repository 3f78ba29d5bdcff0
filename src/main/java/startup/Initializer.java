package startup;

import android.content.Context;

import java.util.List;

/** A component AppInitializer creates once, after the Initializer classes it depends on. */
public interface Initializer {
    Object create(Context context);

    List dependencies();
}
