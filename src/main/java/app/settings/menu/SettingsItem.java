package app.settings.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.AdConfig;
import app.dialog.EmptyDialogClickListener;
import net.jallanor.multiplecalendar.R;
import net.jallanor.util.view.PreferenceItemUpDownView;
import net.jallanor.util.view.PreferenceItemView;
import prefs.PreferenceUtil;
import app.ui.glinput.OnChangeValueListener;

/**
 * One row of the settings screen; kind selects the row's view id and
 * its click behaviour.
 */
public final class SettingsItem implements OnChangeValueListener, View.OnClickListener, View.OnLongClickListener {

    public final int kind;
    /** Fragment that receives the dispatched actions. */
    public final MultiPage fragment;
    /** Fragment whose view holds the preference-item view. */
    public final MultiPage parent;
    public PreferenceItemView itemView;

    public SettingsItem(MultiPage fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.parent = fragment;
    }

    /** View id of the row for this kind. */
    public final int getViewId() {
        // Every kind from 6 upward shares the default id, including kind 6, which onClick handles.
        switch (kind) {
            case 0:
                return R.id.settings_accounts;
            case 1:
                return R.id.settings_ad_free;
            case 2:
                return R.id.settings_screen_alpha;
            case 3:
                return R.id.settings_colors;
            case 4:
                return R.id.settings_reset;
            case 5:
                return R.id.settings_background;
            default:
                return R.id.settings_terms;
        }
    }

    public final void onValueChanged(View view) {
    }

    // The up/down view has already saved the new alpha; repaint the page with it.
    @Override
    public void onChangeValue(int value) {
        fragment.applyScreenAlpha();
    }

    /**
     * Returning false leaves long clicks on other kinds unconsumed.
     */
    public final boolean handleLongClick(View view) {
        return false;
    }

    /** Updates the row summary: kind 1 shows the stored timestamp, kind 2 the screen alpha. */
    public void refreshSummary() {
        // Needs itemView, which findItemView sets. Other kinds leave the
        // summary unchanged.
        switch (kind) {
            case 1: {
                AdConfig cfg = new AdConfig(fragment.activity, false);
                // A stored timestamp of 0 shows an empty summary.
                String summary = cfg.getTimestamp() != 0
                        ? AdConfig.formatTimestamp(cfg.getTimestamp()) : "";
                itemView.setSummary(summary);
                break;
            }
            case 2: {
                Context ctx = fragment.colorSettings.context;
                // Falls back to the default_screen_alpha resource while no value is stored.
                int alpha = PreferenceUtil.getPreferences(ctx)
                        .getInt("screen_alpha_key", ctx.getResources().getInteger(R.integer.default_screen_alpha));
                itemView.setSummary(alpha + "");
                break;
            }
        }
    }

    public final void onValueChangeFinished() {
    }

    /** Binds the row view; kind 2 also listens for value changes. */
    public PreferenceItemView getItemView() {
        // Only kind 2 also listens for value changes.
        switch (kind) {
            case 2: {
                // The kind 2 row must be a PreferenceItemUpDownView, otherwise the cast fails.
                PreferenceItemUpDownView upDownView = (PreferenceItemUpDownView) findItemView();
                upDownView.setOnChangeValueListener(this);
                return upDownView;
            }
            default:
                return findItemView();
        }
    }

    /** Looks up the row view in the parent's view and registers the click listeners. */
    public final PreferenceItemView findItemView() {
        int viewId = getViewId();
        // Needs parent.view already inflated. The row is kept for refreshSummary.
        itemView = (PreferenceItemView) parent.view.findViewById(viewId);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return itemView;
    }

    @Override
    public void onClick(View view) {
        // Kind 2 has no click action.
        switch (kind) {
            case 0:
                fragment.dispatchAction(10);
                return;
            case 1:
                fragment.dispatchAction(5);
                return;
            case 3:
                fragment.dispatchAction(50);
                // Unlike the header buttons, initialized is cleared after the action is
                // dispatched.
                fragment.initialized = false;
                return;
            case 4:
                fragment.dispatchAction(60);
                fragment.initialized = false;
                return;
            case 5:
                // Launch an image picker for the background image.
                Activity activity = fragment.activity;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The picked image comes back through the activity's onActivityResult with request
                // code 1.
                activity.startActivityForResult(intent, 1);
                break;
            case 6:
                fragment.dispatchAction(6);
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            // A long click on kind 5 is consumed and only opens a confirmation dialog.
            case 5: {
                // Ask for confirmation before removing the background image.
                Context ctx = fragment.activity;
                MenuDialogClickListener onOk = new MenuDialogClickListener(this, 4);
                EmptyDialogClickListener onCancel = new EmptyDialogClickListener();
                String title = ctx.getString(R.string.dialog_remove_background_title);
                String message = ctx.getString(R.string.dialog_remove_background_message);
                String okText = ctx.getString(R.string.dialog_positive_button);
                String cancelText = ctx.getString(R.string.dialog_cancel_button);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);
                builder.setPositiveButton(okText, onOk);
                builder.setNegativeButton(cancelText, onCancel);
                builder.create().show();
                return true;
            }
            default:
                return handleLongClick(view);
        }
    }
}
