/*
 * Routes clicks for many unrelated views through one listener. kind picks the branch, and target
 * holds the object that branch casts and acts on, so the pair passed to the constructor must match
 * or the cast throws. The branches start an ad load, select a menu item, open or reset colours,
 * pick a swatch, toggle a date picker mode and collapse a toolbar item.
 */
package app.ui;

import app.settings.menu.MenuItem;
import app.settings.menu.MenuItemViewHolder;
import app.settings.menu.MenuItemAdapter;
import app.settings.menu.ListMenuFragment;
import app.settings.menu.MenuDialogClickListener;
import app.settings.menu.MenuItemBinding;
import app.settings.menu.ResetAction;

import app.dialog.ColorPickerDialog;
import app.dialog.EmptyDialogClickListener;

import app.ads.UrlEncodingSetup;
import color.ColorCallback;
import app.work.AdSettingsHelper;

import settings.ColorSettings;
import settings.ColorKey;

import l.Q0_2;
import l.U0_2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.kb;
import com.google.android.material.datepicker.k_2;

import net.jallanor.multiplecalendar.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own cases; any other value, such as the 8 set by the U0_2
     * constructor, reaches default.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdSettingsPanel panel = (AdSettingsPanel) this.target;
                ((LinearLayout) panel.view.findViewById(R.id.ad_free_loading)).setVisibility(View.VISIBLE);
                AdSettingsHelper requestBuilder = new AdSettingsHelper(18);
                V0.d_2 request = new V0.d_2(requestBuilder);
                int encodingType = UrlEncodingSetup.defaultType;
                // The ad unit id is read from a string resource looked up by its raw id.
                String unitId = panel.context.getString(2131755233);
                kb.a(panel.context, unitId, request, new AdLoadCallback(panel));
                break;
            case 1:
                // The clicked view's tag must be an Integer holding the item's position; a missing
                // tag or one of another type throws.
                int position = ((Integer) view.getTag()).intValue();
                MenuItemViewHolder holder = (MenuItemViewHolder) this.target;
                // Positions at or past the adapter's item count are ignored; for example, a tag of
                // 5 with 5 items does nothing.
                if (position < holder.owner.items.size()) {
                    MenuItemAdapter adapter = holder.owner;
                    ListMenuFragment fragment = adapter.owner;
                    fragment.getClass();
                    fragment.onItemSelected((MenuItem) adapter.items.get(position));
                }
                break;
            case 2:
                MenuItemBinding binding = (MenuItemBinding) this.target;
                ColorSettings styleHelper = binding.owner.colorSettings;
                ColorKey key = binding.type;
                styleHelper.getClass();
                int color = ColorSettings.getSetting(key).getValue();
                // The picker opens on the colour currently stored for the binding's key, and its
                // callback is given this handler.
                ColorCallback callback = new ColorCallback(this, 5);
                new ColorPickerDialog(binding.owner.context, color, callback).alertDialog.show();
                break;
            case 3:
                ResetAction action = (ResetAction) this.target;
                Context context = action.host.context;
                int titleRes = action.dialogTitleRes;
                MenuDialogClickListener confirmListener = new MenuDialogClickListener(this, 3);
                EmptyDialogClickListener cancelListener = new EmptyDialogClickListener();
                // A dialogTitleRes of 0 means no title, so setTitle is skipped below.
                String title = null;
                if (titleRes != 0) {
                    title = context.getString(titleRes);
                }
                String message = context.getString(R.string.dialog_reset_color_message);
                String positiveText = context.getString(R.string.dialog_positive_button);
                String negativeText = context.getString(R.string.dialog_cancel_button);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);
                builder.setPositiveButton(positiveText, confirmListener);
                builder.setNegativeButton(negativeText, cancelListener);
                builder.create().show();
                break;
            case 4:
                // ORing with -16777216 (0xFF000000) forces the alpha byte to 255. A tag of
                // 0x00FF0000 therefore becomes 0xFFFF0000, and dialog.alpha is always set to 255.
                int pickedColor = ((Integer) view.getTag()).intValue() | -16777216;
                ColorPickerDialog dialog = (ColorPickerDialog) this.target;
                float[] hsv = dialog.hsv;
                // colorToHSV writes into the dialog's own hsv array, so hsv[0] read next is the
                // picked colour's hue.
                Color.colorToHSV(pickedColor, hsv);
                dialog.alpha = Color.alpha(pickedColor);
                dialog.squareView.setHue(hsv[0]);
                dialog.colorPreview.setBackgroundColor(pickedColor);
                dialog.positionSquareIndicator();
                dialog.positionHueIndicator();
                break;
            case 5:
                com.google.android.material.datepicker.i_2 picker = (com.google.android.material.datepicker.i_2) this.target;
                int mode = picker.l0;
                // Mode 2 becomes 1 and mode 1 becomes 2; any other value is left unchanged.
                if (mode != 2) {
                    if (mode == 1) {
                        picker.Q(2);
                    }
                    break;
                } else {
                    picker.Q(1);
                }
                break;
            case 6:
                k_2 dateDialog = (k_2) this.target;
                Button confirmButton = dateDialog.O0;
                dateDialog.R();
                throw null;
            case 7:
                Q0_2 presenter = ((Toolbar) this.target).c0;
                k.h_2 expandedItem = null;
                // Nothing is collapsed when the toolbar has no presenter or the presenter has no
                // expanded item.
                if (presenter != null) {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    break;
                }
                break;
            default:
                U0_2 wrapper = (U0_2) this.target;
                if (wrapper.k != null) {
                    wrapper.getClass();
                }
        }
    }

    /**
     * Unlike the general constructor, this one fixes kind to 8, so clicks always reach the default
     * branch.
     */
    public ClickHandler(U0_2 wrapper) {
        super();
        this.kind = 8;
        this.target = wrapper;
        wrapper.a.getContext();
    }
}
