package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import alsario.TokenInfo;
import app.account.AccountEntry;
import app.calendar.AndroidCalendarProvider;
import app.calendar.CalendarEvent;
import app.calendar.CalendarInfo;
import app.calendar.CalendarProvider;
import app.calendar.CalendarListListener;
import app.calendar.RemoteCalendarProvider;
import app.callbacks.CallbackHandler;
import auth.AccountResult;
import com.google.android.gms.internal.measurement.g1_2;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.R;
import sync.TaskQueue;

/**
 * Event editor. Mode 1 (screen 40) edits the event passed to onCreate; mode 0 (screen 41) edits a
 * new SpecialEntry, which is inserted into the calendar of the account chosen on save.
 */
public final class AgendaScreen extends BaseMenuFragment implements CalendarListListener {
    public final int mode;
    public CalendarEvent event;
    public final TaskQueue taskQueue = new TaskQueue();
    // The account a new event goes to while its calendars are fetched
    public AccountEntry account;
    public CalendarProvider provider;

    public AgendaScreen(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Object arg) {
        super.onCreate(arg);
        if (mode == 1) {
            event = (CalendarEvent) arg;
        } else {
            // A new event starts at the next full hour and lasts one hour.
            event = new SpecialEntry(null, null);
            Calendar start = Calendar.getInstance();
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.add(Calendar.HOUR_OF_DAY, 1);
            event.setStartTime(start.getTimeInMillis());
            event.setEndTime(start.getTimeInMillis() + 3600000L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        lifecycleState = 3;
        view = inflater.inflate(R.layout.event_editor, null);
        ((EditText) view.findViewById(R.id.event_title)).setText(event.title);
        ((EditText) view.findViewById(R.id.event_description)).setText(event.description);
        bindLabel(R.id.event_start_date, formatDate(event.startTime), 0);
        bindLabel(R.id.event_end_date, formatDate(event.endTime), 1);
        bindLabel(R.id.event_start_time, formatTime(event.startTime), 2);
        bindLabel(R.id.event_end_time, formatTime(event.endTime), 3);
        CompoundButton allDay = view.findViewById(R.id.event_all_day);
        allDay.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        allDay.setChecked(event.allDay);
        view.findViewById(R.id.event_save).setOnClickListener(new PickerClickListener(this, 4));
        view.findViewById(R.id.event_done).setOnClickListener(new PickerClickListener(this, 5));
        View delete = view.findViewById(R.id.event_delete);
        // Only a stored event can be deleted; the result dialog comes back through the handler.
        delete.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> event.owner.deleteEvent(event, new CallbackHandler(this, 0)));
        return view;
    }

    private void bindLabel(int id, CharSequence text, int action) {
        TextView label = view.findViewById(id);
        label.setText(text);
        label.setOnClickListener(new PickerClickListener(this, action));
    }

    public CharSequence formatDate(CalendarDate date) {
        return String.format(Locale.US, "%d/%02d/%02d", date.year, date.month + 1, date.day);
    }

    public CharSequence formatTime(CalendarDate date) {
        return String.format(Locale.US, "%02d:%02d", date.hour, date.minute);
    }

    /** Saves the new event into a calendar of the chosen account. */
    public void selectAccount(AccountEntry entry) {
        event.title = ((EditText) view.findViewById(R.id.event_title)).getText().toString();
        event.description = ((EditText) view.findViewById(R.id.event_description)).getText().toString();
        account = entry;
        if (entry.credential instanceof AccountResult) {
            provider = new AndroidCalendarProvider(activity);
        } else {
            provider = new RemoteCalendarProvider(activity, (TokenInfo) entry.credential);
        }
        provider.fetchCalendars(this);
    }

    /** The account's calendars: the event goes into the first one. Runs on a worker thread. */
    @Override
    public void onCalendarsLoaded(ArrayList calendars) {
        for (Object item : calendars) {
            CalendarInfo calendar = (CalendarInfo) item;
            // The device provider lists the calendars of every account; Graph only this account's.
            if (!(account.credential instanceof AccountResult) || calendar.name.equals(account.accountId)) {
                event.calendarInfo = calendar;
                provider.insertEvent(event, new CallbackHandler(new g1_2(this), 0));
                return;
            }
        }
        showMessage(R.string.event_error_title, R.string.event_add_failed);
    }

    @Override
    public void onLoadFailed() {
        showMessage(R.string.event_error_title, R.string.event_add_failed);
    }

    // After a result dialog (saved, added, deleted) the editor closes.
    @Override
    public void onDialogDismissed() {
        if (activity.screenManager.currentScreen() == this) {
            activity.screenManager.popBackStack();
        }
    }
}
