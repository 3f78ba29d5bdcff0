package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;
import net.jallanor.multiplecalendar.R;

public final class SimplePage extends BaseMenuFragment {

   @Override
   public final View createView(LayoutInflater inflater) {
      // Base setup runs first; the inflated layout then becomes view.
      super.createView(inflater);
      return this.view = inflater.inflate(R.layout.simple_page, null);
   }
}
