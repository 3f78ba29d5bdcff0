/*
 * Hosts a ScheduleView from the calendar4 layout together with an add button and a refresh button,
 * each handled by a ButtonClickListener. It also receives the view's item clicks. A pause sets
 * pendingRefresh, and the next resume rebuilds the paints, empties the cached entries and month
 * views, and reloads the view. Every resume shows the refresh button only when AccountStore holds
 * at least one account.
 */
package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Vh;

import java.util.ArrayList;
import java.util.Collection;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar2.ItemClickListener;
import app.calendar2.MonthView;
import app.calendar2.SchedulePaints;
import net.jallanor.multiplecalendar.R;
import net.jallanor.multiplecalendar.view.ScheduleView;

/**
 * Menu fragment that shows the schedule view with its header buttons.
 */
public final class ScheduleFragment extends BaseMenuFragment
        implements ItemClickListener {

    public ScheduleView scheduleView;
    /** Set when the fragment is paused; the schedule view is rebuilt on the next resume. */
    public boolean pendingRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        super.onCreateView(inflater);
        // Inflated with no parent. It is stored in view because onResume later looks up the
        // refresh button there.
        view = inflater.inflate(R.layout.calendar4, null);
        view.findViewById(R.id.add).setOnClickListener(
                new ButtonClickListener(this, 0));
        scheduleView = (ScheduleView) view.findViewById(R.id.menu_view);
        scheduleView.setOnClickItemListener(this);
        view.findViewById(R.id.refresh).setOnClickListener(
                new ButtonClickListener(this, 1));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The paints are rebuilt from the view's context before the reload, so the items
            // loaded below use the new paints.
            scheduleView.paints = new SchedulePaints(scheduleView.getContext());
            Vh helper = scheduleView.calendarList;
            ((ArrayList) helper.entries).clear();
            // Each cached month view is reset before the cache is cleared, so loadItems starts
            // from an empty cache.
            ScheduleView owner = (ScheduleView) helper.owner;
            for (MonthView monthView : (Collection<MonthView>) owner.monthCache.months.values()) {
                monthView.reset();
            }
            owner.monthCache.months.clear();
            scheduleView.loadItems();
            pendingRefresh = false;
        }
        // This runs on every resume, not only after a pause, so the refresh button reflects
        // accounts added or removed on other screens.
        AccountStore store = new AccountStore(activity, 0);
        ArrayList<AccountEntry> accounts = store.loadAccounts();
        ImageView refreshButton = (ImageView) view.findViewById(R.id.refresh);
        if (accounts.size() > 0) {
            refreshButton.setVisibility(View.VISIBLE);
        } else {
            refreshButton.setVisibility(View.GONE);
        }
    }
}
