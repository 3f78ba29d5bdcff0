package app.settings.menu;

import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.jallanor.util.view.PreferenceItemImageView;
import net.jallanor.util.view.PreferenceItemView;
import settings.ColorKey;
import app.ui.ClickHandler;

/**
 * One fragment class serving several settings pages; kind picks the layout, the view ids and what
 * payload must hold.
 */
public final class MultiPage extends ThemedPreferenceFragment {
   // Selects which settings page this instance builds.
   public final int kind;
   // Page data: the color item list, the reset actions, the settings items or the web view, depending on kind.
   public Object payload;

   public MultiPage(int kind) {
      this.kind = kind;
   }

   @Override
   public int[] getTextColorIds() {
      switch(this.kind) {
      case 0:
         return new int[]{2131231154, 2131231143, 2131231149};
      case 1:
         return new int[]{2131231205};
      case 2:
         return new int[]{2131231211, 2131231190, 2131231189, 2131231191, 2131231198};
      default:
         return super.getTextColorIds();
      }
   }

   @Override
   public int getTitleBarId() {
      switch(this.kind) {
      case 0:
         return 2131231142;
      case 1:
         return 2131231204;
      case 2:
         return 2131231207;
      default:
         return super.getTitleBarId();
      }
   }

   @Override
   public final View createView(LayoutInflater inflater) {
      // For kinds 0 to 2 the caller must set payload to the matching type before this runs, or the
      // cast throws.
      switch(this.kind) {
      case 0: {
         this.type = 3;
         this.view = inflater.inflate(2131427477, null);
         // The eleven bindings are appended to whatever the list already holds.
         ArrayList items = (ArrayList)this.payload;
         items.add(new MenuItemBinding(this, 2131231156, ColorKey.SCHEDULE_EVENT_TEXT, 2131755261));
         items.add(new MenuItemBinding(this, 2131231155, ColorKey.SCHEDULE_EVENT_BACK, 2131755260));
         items.add(new MenuItemBinding(this, 2131231144, ColorKey.DETAIL_CATEGORY_BACK, 2131755249));
         items.add(new MenuItemBinding(this, 2131231145, ColorKey.DETAIL_CATEGORY_TEXT, 2131755250));
         items.add(new MenuItemBinding(this, 2131231146, ColorKey.DETAIL_TEXT, 2131755252));
         items.add(new MenuItemBinding(this, 2131231150, ColorKey.MENU_BACKGROUND, 2131755256));
         items.add(new MenuItemBinding(this, 2131231151, ColorKey.MENU_CATEGORY, 2131755257));
         items.add(new MenuItemBinding(this, 2131231153, ColorKey.MENU_TITLE, 2131755259));
         items.add(new MenuItemBinding(this, 2131231152, ColorKey.MENU_SUMMARY, 2131755258));
         items.add(new MenuItemBinding(this, 2131231147, ColorKey.MENU_BAR_BACKGROUND, 2131755253));
         items.add(new MenuItemBinding(this, 2131231148, ColorKey.MENU_BAR_TITLE, 2131755254));

         // view must be inflated first, since each binding finds its view through its owner's
         // view.
         for(MenuItemBinding item : (ArrayList<MenuItemBinding>)items) {
            // The view at each binding id has to be a PreferenceItemImageView or this cast throws.
            View view = (PreferenceItemImageView)item.owner.view.findViewById(item.id);
            view.setOnClickListener(new ClickHandler(item, 2));
            view.setOnLongClickListener(new MenuLongClickListener(item, 1));
            item.refreshColor();
         }
         return this.view;
      }
      case 1: {
         this.type = 3;
         this.view = inflater.inflate(2131427482, null);

         for(int i = 0; i < ((ResetAction[])this.payload).length; ++i) {
            ResetAction action = ((ResetAction[])this.payload)[i];
            ((PreferenceItemView)action.host.view.findViewById(action.titleRes)).setOnClickListener(new ClickHandler(action, 3));
         }
         return this.view;
      }
      case 2: {
         this.type = 3;
         this.view = inflater.inflate(2131427484, null);

         // Every item's view is fetched before any summary is refreshed.
         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].getItemView();
         }

         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].refreshSummary();
         }
         return this.view;
      }
      default: {
         super.createView(inflater);
         this.view = inflater.inflate(2131427485, null);
         this.applyScreenAlpha();
         WebView webView = (WebView)this.view.findViewById(2131231216);
         // From here on payload holds the WebView, replacing whatever it held before.
         this.payload = webView;
         webView.setBackgroundColor(0);
         // setLayerType exists only from API 11; layer type 1 is software rendering.
         if(Integer.parseInt(Build.VERSION.SDK) >= 11) {
            ((WebView)this.payload).setLayerType(1, null);
         }

         ((LinearLayout)this.view.findViewById(2131231214)).setVisibility(8);
         ((WebView)this.payload).setVisibility(0);
         ((WebView)this.payload).setWebViewClient(new WebViewClient());
         ((WebView)this.payload).setVerticalScrollbarOverlay(true);
         WebSettings settings = ((WebView)this.payload).getSettings();
         settings.setAllowFileAccess(true);
         settings.setJavaScriptEnabled(true);
         settings.setPluginState(WebSettings.PluginState.ON);
         settings.setBuiltInZoomControls(false);
         settings.setUseWideViewPort(true);
         settings.setLoadWithOverviewMode(true);
         settings.setAllowFileAccess(true);
         settings.setSupportZoom(false);
         settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
         settings.setSavePassword(true);
         settings.setSaveFormData(true);
         settings.setGeolocationEnabled(true);
         // Geolocation data goes under this app's own databases directory, built from the package
         // name.
         settings.setGeolocationDatabasePath(new String("/data/data/" + this.activity.getPackageName() + "/databases/"));
         settings.setDomStorageEnabled(true);
         // Scales with the user's font setting; for example, a scaledDensity of 2.0 gives 64.
         settings.setDefaultFontSize((int)(this.activity.getResources().getDisplayMetrics().scaledDensity * 32.0F));
         settings.setTextSize(WebSettings.TextSize.NORMAL);
         settings.setSavePassword(true);
         settings.setUseWideViewPort(true);
         settings.setLoadWithOverviewMode(true);
         ((WebView)this.payload).setWebChromeClient(new WebChromeClient());
         ((WebView)this.payload).loadUrl("file:///android_asset/agree.html");
         return this.view;
      }
      }
   }

   @Override
   public void onUriResult(boolean success, Uri uri) {
      // Only kind 2 takes a result, and only a successful one reaches the activity.
      switch(this.kind) {
      case 2:
         if(success) {
            this.activity.setBackgroundImage(uri);
         }
         return;
      default:
         return;
      }
   }

   @Override
   public void onResume() {
      int kind = this.kind;
      super.onResume();
      switch(kind) {
      case 2:
         // Summaries are refreshed on every resume so they reflect changes made while the page was
         // hidden.
         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].refreshSummary();
         }

         return;
      default:
         return;
      }
   }

   @Override
   public int[] getSummaryColorIds() {
      switch(this.kind) {
      case 0:
         // These are the same eleven view ids that kind 0 binds in createView, so keep the two
         // lists in step.
         return new int[]{2131231156, 2131231155, 2131231144, 2131231145, 2131231146, 2131231150, 2131231151, 2131231153, 2131231152, 2131231147, 2131231148};
      case 1:
         return new int[]{2131231206, 2131231203};
      case 2:
         return new int[]{2131231212, 2131231201, 2131231200, 2131231210, 2131231209, 2131231192, 2131231199, 2131231202};
      default:
         return super.getSummaryColorIds();
      }
   }
}
