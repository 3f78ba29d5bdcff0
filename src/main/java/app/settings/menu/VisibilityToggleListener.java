package app.settings.menu;

import android.view.View;
import android.widget.CompoundButton;
import net.jallanor.multiplecalendar.R;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final AgendaScreen host;

   public VisibilityToggleListener(AgendaScreen host) {
      this.host = host;
   }

   // Hides the two time labels while the button is checked.
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      BaseMenuFragment fragment = this.host;
      // These are the same ids TimeSetListener writes the start and end times into.
      View startLabel = fragment.view.findViewById(R.id.event_start_time);
      View endLabel = fragment.view.findViewById(R.id.event_end_time);
      int visibility;
      if(checked) {
         // INVISIBLE keeps the labels' space, so the layout does not shift.
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      startLabel.setVisibility(visibility);
      endLabel.setVisibility(visibility);
   }
}
