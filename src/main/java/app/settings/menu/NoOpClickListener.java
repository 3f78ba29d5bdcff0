/*
 * Click listener that ignores clicks; ListMenuFragment sets it on its container.
 */
package app.settings.menu;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Do nothing
    }
}
