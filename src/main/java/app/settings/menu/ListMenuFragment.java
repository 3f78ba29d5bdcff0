/*
 * Abstract list menu page. onCreateView inflates the layout and asks the subclass for a header
 * through getHeaderText and for rows through loadItems. It shows the rows in a RecyclerView with
 * the theme's divider, or shows the summary view when there are none. setupActions maps the page
 * up and page down shortcuts to PageMoveAction objects, which MenuKeyListener runs, and refresh
 * rebuilds the list the same way after the data changes.
 */
package app.settings.menu;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zx;

import java.util.ArrayList;
import java.util.HashMap;

import net.jallanor.multiplecalendar.R;
import settings.ColorKey;
import settings.KeyBinding;
import settings.ShortcutKey;
import settings.ShortcutKeySetting;

public abstract class ListMenuFragment extends BaseMenuFragment {

    /**
     * Asks the theme for its list divider drawable; onCreateView reads index 0.
     */
    public static final int[] ATTRS = new int[] {
        android.R.attr.listDivider
    };

    public TextView titleView;
    public TextView summaryView;
    public RecyclerView recyclerView;
    public MenuItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    public LinearLayout container;
    public ArrayList<MenuItem> items;

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        lifecycleState = 3;
        view = inflater.inflate(R.layout.menu_page, null);
        container = view.findViewById(R.id.container);
        // Giving the container a click listener makes it clickable, so taps on its empty areas are
        // consumed here rather than reaching views beneath.
        container.setOnClickListener(new NoOpClickListener());
        ProgressBar progressBar = view.findViewById(R.id.menu_progress_bar);
        titleView = view.findViewById(R.id.menu_title_view);
        String title = getHeaderText();
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        recyclerView = view.findViewById(R.id.list_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        Drawable divider;
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray must not be used after recycle, so the drawable is read first.
        styledAttributes.recycle();
        DividerDecoration itemDecoration = new DividerDecoration();
        // The no-argument constructor selects mode 0, which casts data to a Drawable, so data is
        // set before the decoration is attached.
        itemDecoration.data = divider;
        recyclerView.addItemDecoration(itemDecoration);
        items = new ArrayList<>();
        // The adapter keeps this same list, so loadItems must fill it before the adapter is built.
        loadItems(items);
        adapter = new MenuItemAdapter(this, items);
        recyclerView.setAdapter(adapter);
        summaryView = view.findViewById(R.id.menu_summary_view);
        if (items.size() == 0) {
            summaryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            summaryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayout buttonBar = view.findViewById(R.id.menu_button_bar);
        return view;
    }

    @Override
    public final void applyThemeColors() {
        colorSettings.getSetting(ColorKey.MENU_TITLE).getValue();
        colorSettings.getSetting(ColorKey.MENU_SUMMARY).getValue();
        colorSettings.getSetting(ColorKey.MENU_BAR_BACKGROUND).getValue();
        colorSettings.getSetting(ColorKey.MENU_BAR_TITLE).getValue();
    }

    @Override
    public final void setupActions() {
        // Clearing first lets a repeat call replace the old bindings; direction 1 moves up a page
        // and 0 moves down.
        actions.clear();
        // The zx instance in the static field d is made on first use and reused after that.
        if (zx.d == null) {
            zx.d = new zx(context, 10);
        }
        zx keyShortcutSettings = zx.d;
        // Each binding comes from the setting found under its shortcut key in the map held by
        // field c.
        KeyBinding binding = ((ShortcutKeySetting) ((HashMap) keyShortcutSettings.c).get(ShortcutKey.MOVE_PAGE_UP)).loadKeySetting();
        actions.put(ShortcutKey.MOVE_PAGE_UP, new PageMoveAction(this, binding, 1));
        binding = ((ShortcutKeySetting) ((HashMap) keyShortcutSettings.c).get(ShortcutKey.MOVE_PAGE_DOWN)).loadKeySetting();
        actions.put(ShortcutKey.MOVE_PAGE_DOWN, new PageMoveAction(this, binding, 0));
    }

    public final boolean isContainerVisible() {
        // While this is false, MenuKeyListener consumes key presses without running any action.
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * MenuLongClickListener calls this with the long-pressed row's item.
     */
    public void onItemClick(MenuItem pref) {
        // Do nothing by default.
    }

    /**
     * Rebuilds the list and the adapter from loadItems instead of updating the existing ones in
     * place. As in onCreateView, an empty list shows the summary view in its place.
     */
    public final void refresh() {
        items = new ArrayList<>();
        loadItems(items);
        summaryView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        adapter = new MenuItemAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public abstract void onItemSelected(MenuItem item);

    /**
     * Receives an empty list to fill; onCreateView and refresh each pass a new one.
     */
    public abstract void loadItems(ArrayList<MenuItem> items);

    /**
     * Returning null hides the title view.
     */
    public abstract String getHeaderText();
}
