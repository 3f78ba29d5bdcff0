package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;

public final class SimplePage extends BaseMenuFragment {

   @Override
   public final View createView(LayoutInflater inflater) {
      // Base setup runs first; the inflated layout then becomes view.
      super.createView(inflater);
      return this.view = inflater.inflate(2131427476, null);
   }
}
