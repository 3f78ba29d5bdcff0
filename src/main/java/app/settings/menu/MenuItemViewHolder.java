/*
 * Holds one menu row's views. They are looked up once when the row is inflated and reused on each
 * bind. The constructor also installs the row's click and long-click listeners.
 */
package app.settings.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.jallanor.multiplecalendar.R;
import app.ui.ClickHandler;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public final MenuItemAdapter owner;

    public final LinearLayout container;
    public final TextView titleText;
    public final TextView summaryText;

    public MenuItemViewHolder(MenuItemAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        itemView.setOnClickListener(new ClickHandler(this, 1));
        // The mode 0 long click reads the position tag that onBindViewHolder sets, so the row must
        // be bound before it is pressed.
        itemView.setOnLongClickListener(new MenuLongClickListener(this, 0));
        container = (LinearLayout) itemView.findViewById(R.id.menu_item_container);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.menu_item_image_view);
        titleText = (TextView) itemView.findViewById(R.id.menu_item_title);
        summaryText = (TextView) itemView.findViewById(R.id.menu_item_summary);
    }
}
