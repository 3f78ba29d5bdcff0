/*
 * RecyclerView adapter that shows each MenuItem of a ListMenuFragment as a title-only row. It
 * inflates menu_item through MenuItemViewHolder and hooks each row up to the page's key handling.
 */
package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.jallanor.multiplecalendar.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    /**
     * The same list the owner filled in loadItems; refresh builds a new adapter rather than
     * changing this one.
     */
    public final ArrayList<MenuItem> items;
    public final ListMenuFragment owner;

    public MenuItemAdapter(
        ListMenuFragment owner,
        ArrayList<MenuItem> items
    ) {
        super();
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(MenuItemViewHolder settingsHolder, int position) {
        MenuItem item = items.get(position);
        MenuKeyListener listener = new MenuKeyListener(this, 0);
        settingsHolder.itemView.setOnKeyListener(listener);
        settingsHolder.container.setVisibility(View.GONE);
        TextView titleText = settingsHolder.titleText;
        titleText.setText(item.title);
        titleText.setGravity(item.gravity);
        settingsHolder.summaryText.setVisibility(View.GONE);
        settingsHolder.itemView.setPadding(0, 0, 0, 0);
        settingsHolder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public final MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.menu_item, parent, false);
        return new MenuItemViewHolder(this, itemView);
    }
}
