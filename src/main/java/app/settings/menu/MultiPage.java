/*
 * Builds one of four settings pages, chosen by kind: 0 is the color list, 1 the reset and backup
 * rows, 2 the top settings list, and any other value a web view showing a bundled asset page.
 * Before createView runs, payload must hold the data that kind casts it to: an ArrayList for 0, a
 * ResetAction[] for 1, a SettingsItem[] for 2. The web kind instead stores its own WebView there.
 * The id getters tell the ThemedPreferenceFragment base which headers, title bar and summaries to
 * tint for the current page. onResume and onUriResult act only for kind 2.
 */
package app.settings.menu;

import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import net.jallanor.util.view.PreferenceItemImageView;
import settings.ColorKey;
import app.ui.ClickHandler;
import net.jallanor.multiplecalendar.R;

public final class MultiPage extends ThemedPreferenceFragment {
   // Selects which settings page this instance builds.
   public final int kind;
   // Page data: the color item list, the reset actions, the settings items or the web view, depending on kind.
   public Object payload;

   public MultiPage(int kind) {
      this.kind = kind;
   }

   /**
    * Returns the category header ids to tint on the current page; kinds above 2 fall back to the
    * base list.
    */
   @Override
   public int[] getTextColorIds() {
      switch(this.kind) {
      case 0:
         return new int[]{R.id.color_category_schedule, R.id.color_category_detail, R.id.color_category_menu};
      case 1:
         return new int[]{R.id.reset_category};
      case 2:
         return new int[]{R.id.settings_category_accounts, R.id.settings_category_display, R.id.settings_category_ads, R.id.settings_category_colors, R.id.settings_category_other};
      default:
         return super.getTextColorIds();
      }
   }

   /**
    * Returns the title bar id of the current page, or the base one for the web kind.
    */
   @Override
   public int getTitleBarId() {
      switch(this.kind) {
      case 0:
         return R.id.color_title_bar;
      case 1:
         return R.id.reset_title_bar;
      case 2:
         return R.id.settings_title_bar;
      default:
         return super.getTitleBarId();
      }
   }

   @Override
   public final View createView(LayoutInflater inflater) {
      switch(this.kind) {
      case 0: {
         // Kinds 0 to 2 set lifecycleState to 3 directly; only the web kind calls super.createView
         // instead.
         this.lifecycleState = 3;
         this.view = inflater.inflate(R.layout.settings_color, null);
         ArrayList items = (ArrayList)this.payload;
         // Each binding ties a row id, the ColorKey it edits and the label string for that row.
         items.add(new MenuItemBinding(this, R.id.color_schedule_event_text, ColorKey.SCHEDULE_EVENT_TEXT, R.string.color_schedule_event_text));
         items.add(new MenuItemBinding(this, R.id.color_schedule_event_back, ColorKey.SCHEDULE_EVENT_BACK, R.string.color_schedule_event_back));
         items.add(new MenuItemBinding(this, R.id.color_detail_category_back, ColorKey.DETAIL_CATEGORY_BACK, R.string.color_detail_category_back));
         items.add(new MenuItemBinding(this, R.id.color_detail_category_text, ColorKey.DETAIL_CATEGORY_TEXT, R.string.color_detail_category_text));
         items.add(new MenuItemBinding(this, R.id.color_detail_text, ColorKey.DETAIL_TEXT, R.string.color_detail_text));
         items.add(new MenuItemBinding(this, R.id.color_menu_background, ColorKey.MENU_BACKGROUND, R.string.color_menu_background));
         items.add(new MenuItemBinding(this, R.id.color_menu_category, ColorKey.MENU_CATEGORY, R.string.color_menu_category));
         items.add(new MenuItemBinding(this, R.id.color_menu_title, ColorKey.MENU_TITLE, R.string.color_menu_title));
         items.add(new MenuItemBinding(this, R.id.color_menu_summary, ColorKey.MENU_SUMMARY, R.string.color_menu_summary));
         items.add(new MenuItemBinding(this, R.id.color_menu_bar_background, ColorKey.MENU_BAR_BACKGROUND, R.string.color_menu_bar_background));
         items.add(new MenuItemBinding(this, R.id.color_menu_bar_title, ColorKey.MENU_BAR_TITLE, R.string.color_menu_bar_title));

         // view must be inflated first, since each binding finds its view through its owner's
         // view.
         for(MenuItemBinding item : (ArrayList<MenuItemBinding>)items) {
            // The row is looked up as a PreferenceItemImageView but is only used through the View
            // interface.
            View view = (PreferenceItemImageView)item.owner.view.findViewById(item.id);
            // Click and long click both route back to the same binding, with different handler
            // modes.
            view.setOnClickListener(new ClickHandler(item, 2));
            view.setOnLongClickListener(new MenuLongClickListener(item, 1));
            // Shows the binding's current color right away instead of waiting for a later refresh.
            item.refreshColor();
         }
         return this.view;
      }
      case 1: {
         this.lifecycleState = 3;
         this.view = inflater.inflate(R.layout.settings_reset, null);

         // Each action finds its row through its host's view, so that view must already be
         // inflated, which the line above does for this page.
         for(int i = 0; i < ((ResetAction[])this.payload).length; ++i) {
            ResetAction action = ((ResetAction[])this.payload)[i];
            action.host.view.findViewById(action.rowId).setOnClickListener(new ClickHandler(action, 3));
         }
         return this.view;
      }
      case 2: {
         this.lifecycleState = 3;
         this.view = inflater.inflate(R.layout.settings_top, null);

         // Two passes: every item builds its view before any item refreshes its summary.
         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].getItemView();
         }

         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].refreshSummary();
         }
         return this.view;
      }
      default: {
         // Only the web kind runs the base setup before inflating its own layout.
         super.createView(inflater);
         this.view = inflater.inflate(R.layout.settings_web, null);
         this.applyScreenAlpha();
         WebView webView = (WebView)this.view.findViewById(R.id.web_view);
         // From here payload holds the WebView, replacing whatever the caller stored.
         this.payload = webView;
         // Color 0 is fully transparent, so the fragment's own background shows behind the page.
         webView.setBackgroundColor(0);
         // View.setLayerType exists from API level 11, so older platforms skip the software layer.
         if(Integer.parseInt(Build.VERSION.SDK) >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         }

         // The progress view is hidden and the web view shown at once, before loading starts.
         this.view.findViewById(R.id.web_progress).setVisibility(View.GONE);
         webView.setVisibility(View.VISIBLE);
         webView.setWebViewClient(new WebViewClient());
         webView.setVerticalScrollbarOverlay(true);
         WebSettings settings = webView.getSettings();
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
         // The geolocation database goes in the app's private databases folder, built from its
         // package name.
         settings.setGeolocationDatabasePath("/data/data/" + this.activity.getPackageName() + "/databases/");
         settings.setDomStorageEnabled(true);
         // The default font is 32 scaled by the display's scaledDensity: 32 × 2.0 gives 64 on a
         // device with scaledDensity 2.0.
         settings.setDefaultFontSize((int)(this.activity.getResources().getDisplayMetrics().scaledDensity * 32.0F));
         settings.setTextSize(WebSettings.TextSize.NORMAL);
         settings.setSavePassword(true);
         settings.setUseWideViewPort(true);
         settings.setLoadWithOverviewMode(true);
         webView.setWebChromeClient(new WebChromeClient());
         // Loads agree.html from the app's bundled assets.
         webView.loadUrl("file:///android_asset/agree.html");
         return this.view;
      }
      }
   }

   /**
    * Only the top settings page (kind 2) uses a returned URI, setting it as the background image
    * when success is true; failures and other kinds are ignored.
    */
   @Override
   public void onUriResult(boolean success, Uri uri) {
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
      // kind is read before super.onResume, and the later switch uses that copy.
      int kind = this.kind;
      super.onResume();
      switch(kind) {
      case 2:
         // The top page refreshes its summaries on every resume, not only when the view is
         // created.
         for(int i = 0; i < ((SettingsItem[])this.payload).length; ++i) {
            ((SettingsItem[])this.payload)[i].refreshSummary();
         }

         return;
      default:
         return;
      }
   }

   /**
    * Returns the ids whose summary text is tinted on each page; the web kind uses the base list.
    */
   @Override
   public int[] getSummaryColorIds() {
      switch(this.kind) {
      case 0:
         return new int[]{R.id.color_schedule_event_text, R.id.color_schedule_event_back, R.id.color_detail_category_back, R.id.color_detail_category_text, R.id.color_detail_text, R.id.color_menu_background, R.id.color_menu_category, R.id.color_menu_title, R.id.color_menu_summary, R.id.color_menu_bar_background, R.id.color_menu_bar_title};
      case 1:
         return new int[]{R.id.reset_title, R.id.backup_title};
      case 2:
         return new int[]{R.id.settings_colors, 2131231201, R.id.settings_reset, R.id.settings_background, R.id.settings_screen_alpha, R.id.settings_ad_free, 2131231199, R.id.settings_terms};
      default:
         return super.getSummaryColorIds();
      }
   }
}
