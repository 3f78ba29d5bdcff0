/*
 * Long-press handler with two modes. On a menu row, it forwards the item at the row's tagged
 * position to the page's onItemClick. On a color binding, it shows a confirmation dialog whose
 * positive button resets that color through MenuDialogClickListener mode 0.
 */
package app.settings.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.dialog.EmptyDialogClickListener;
import net.jallanor.multiplecalendar.R;

public final class MenuLongClickListener implements View.OnLongClickListener {

    // 0: target is a MenuItemViewHolder, otherwise a MenuItemBinding
    public final int mode;
    public final Object target;

    public MenuLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                {
                    // The tag is the Integer set in onBindViewHolder. A position at or past the
                    // current item count is ignored, but the press is still consumed.
                    int position = (int) v.getTag();
                    MenuItemViewHolder holder = (MenuItemViewHolder) target;
                    if (position < holder.owner.items.size()) {
                        MenuItemAdapter adapter = holder.owner;
                        adapter.owner.onItemClick(adapter.items.get(position));
                    }
                    return true;
                }
            default:
                {
                    // Ask before resetting the color setting
                    MenuItemBinding binding = (MenuItemBinding) target;
                    Context context = binding.owner.context;
                    int titleRes = binding.titleRes;
                    // Passing this lets the dialog listener reach the binding through target.
                    MenuDialogClickListener resetListener = new MenuDialogClickListener(this, 0);
                    EmptyDialogClickListener cancelListener = new EmptyDialogClickListener();
                    // The title comes from the binding's titleRes, so the dialog names the color
                    // being reset.
                    String title = context.getString(titleRes);
                    String message = context.getString(R.string.dialog_reset_color_message);
                    String positive = context.getString(R.string.dialog_positive_button);
                    String negative = context.getString(R.string.dialog_cancel_button);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    if (title != null) {
                        builder.setTitle(title);
                    }
                    builder.setMessage(message);
                    builder.setPositiveButton(positive, resetListener);
                    builder.setNegativeButton(negative, cancelListener);
                    builder.create().show();
                    // Returning true consumes the long press, so no click follows when the finger
                    // lifts.
                    return true;
                }
        }
    }
}
