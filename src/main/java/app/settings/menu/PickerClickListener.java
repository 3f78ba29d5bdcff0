/*
 * Handles the clicks of an AgendaScreen's event editor, with action chosen at construction.
 * Actions 0 and 1 open a date picker seeded with the event's start or end day, and 2 and 3 open a
 * 24-hour time picker. The picked values come back through DateSetListener and TimeSetListener,
 * which reach the event through this listener's owner. Action 4 saves: a SpecialEntry first needs
 * an account, while any other event takes its title and description from the form, has start and
 * end put in order, and goes to its owner's updateEvent. Any other action posts a DispatchRunnable
 * to the UI thread.
 */
package app.settings.menu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar.CalendarEvent;
import callback.SaveCallback;
import datetime.CalendarDate;
import app.appset.DispatchRunnable;
import app.screen.Screen;
import net.jallanor.multiplecalendar.R;

public final class PickerClickListener implements View.OnClickListener {
   public final int action;
   public final AgendaScreen owner;

   public PickerClickListener(AgendaScreen owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         AgendaScreen owner = this.owner;
         DatePickerDialog dialog = new DatePickerDialog(owner.activity);
         CalendarDate start = owner.event.startTime;
         // CalendarDate's month is passed to the picker unchanged, and DateSetListener reads it
         // back the same way.
         dialog.updateDate(start.year, start.month, start.day);
         dialog.setOnDateSetListener(new DateSetListener(this, 0));
         dialog.show();
         return;
      }
      case 1: {
         AgendaScreen owner = this.owner;
         DatePickerDialog dialog = new DatePickerDialog(owner.activity);
         CalendarDate end = owner.event.endTime;
         dialog.updateDate(end.year, end.month, end.day);
         dialog.setOnDateSetListener(new DateSetListener(this, 1));
         dialog.show();
         return;
      }
      case 2: {
         AgendaScreen owner = this.owner;
         CalendarDate start = owner.event.startTime;
         // The final true requests a 24-hour clock; the dialog opens at the event's current start
         // hour and minute.
         new TimePickerDialog(owner.activity, new TimeSetListener(this, 0), start.hour, start.minute, true).show();
         return;
      }
      case 3: {
         AgendaScreen owner = this.owner;
         CalendarDate end = owner.event.endTime;
         new TimePickerDialog(owner.activity, new TimeSetListener(this, 1), end.hour, end.minute, true).show();
         return;
      }
      case 4: {
         AgendaScreen owner = this.owner;
         if(owner.event instanceof SpecialEntry) {
            // Accounts are reloaded from the store on each save click.
            ArrayList accounts = new AccountStore(owner.activity, 0).loadAccounts();
            // With several accounts a chooser lists their ids, and DialogClickListener (mode 1)
            // handles the pick.
            if(accounts.size() > 1) {
               AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
               builder.setTitle("\u9078\u629e\u5f0f\u306e\u30c0\u30a4\u30a2\u30ed\u30b0");
               String[] names = new String[accounts.size()];

               for(int i = 0; i < accounts.size(); ++i) {
                  names[i] = ((AccountEntry)accounts.get(i)).accountId;
               }

               builder.setItems(names, new DialogClickListener(owner, accounts, 1));
               builder.create().show();
            }

            // A single account is chosen directly with no dialog; with zero accounts the click
            // does nothing.
            if(accounts.size() == 1) {
               owner.selectAccount((AccountEntry)accounts.get(0));
            }
         } else {
            EditText titleText = (EditText)owner.view.findViewById(R.id.event_title);
            owner.event.title = titleText.getText().toString();
            EditText descriptionText = (EditText)owner.view.findViewById(R.id.event_description);
            owner.event.description = descriptionText.getText().toString();
            long startMillis = owner.event.getStartMillis();
            long endMillis = owner.event.endTime.calendar.getTimeInMillis();
            // Swap start and end when they are in the wrong order.
            if(endMillis < startMillis) {
               owner.event.setStartTime(endMillis);
               owner.event.setEndTime(startMillis);
            }

            CalendarEvent event = owner.event;
            SaveCallback callback = new SaveCallback(owner);
            // The save goes through the event's own owner, with a SaveCallback that reports back
            // to this screen.
            event.owner.updateEvent(event, callback);
         }
         return;
      }
      default: {
         Screen screen = this.owner;
         // Runs the screen's dispatch (mode 4) on the UI thread.
         screen.activity.runOnUiThread(new DispatchRunnable(screen, 4));
         return;
      }
      }
   }
}
