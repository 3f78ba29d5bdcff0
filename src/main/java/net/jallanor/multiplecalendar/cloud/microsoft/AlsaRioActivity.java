/*
 * Runs a sign-in page in a WebView and hands the authorization code it yields back to the calling
 * activity. onCreate clears cookies, builds the authorize URL from ApiConverter's endpoint, scope
 * and redirect URI with response_type=code, configures the WebView and loads the URL through a
 * LoginWebViewClient that is given this activity. returnAuthCode turns a code, or its absence,
 * into the activity result and closes the screen.
 */
package net.jallanor.multiplecalendar.cloud.microsoft;

import alsario.LoginWebViewClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.api.ApiConverter;

import net.jallanor.multiplecalendar.R;

public class AlsaRioActivity extends Activity {
	public WebView webView;
	
	/**
	 * A null code ends with RESULT_CANCELED and an intent carrying no extras. Otherwise the code
	 * goes under the "code" extra with RESULT_OK, so the caller must check the result code before
	 * reading the extra.
	 */
	public static void returnAuthCode(AlsaRioActivity activity, final String code) {
		final Intent returnIntent = new Intent();
		
		int result = RESULT_CANCELED;
		if (null != code) {
			final Bundle bundle = new Bundle();
			bundle.putString("code", code);
			returnIntent.putExtras(bundle);
			
			result = RESULT_OK;
		}
		
		// setResult has to come before finish for the result to reach the caller.
		activity.setResult(result, returnIntent);
		
		activity.finish();
	}
	
	@Override
	public final void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		
		this.setContentView(R.layout.activity_onedrive_auth);
		
		this.webView = findViewById(R.id.main_wv_jb);
		
		// Removes every cookie and flushes the change, so the sign-in page opens without a session
		// left from an earlier login.
		CookieManager.getInstance().removeAllCookies(null);
		
		CookieManager.getInstance().flush();
		
		String path = ApiConverter.authorizeUrl + "?client_id=YOUR_CLIENT_ID&scope="
				+ ApiConverter.scope + "&response_type=code";
		path += ("&redirect_uri=" + ApiConverter.redirectUri);
		
		if (null != path) {
			this.webView.setVisibility(View.VISIBLE);
			// The client receives this activity as well as the WebView's context.
			this.webView.setWebViewClient(new LoginWebViewClient(this, this.webView.getContext()));
			
			this.webView.setVerticalScrollbarOverlay(true);
			
			final WebSettings webSettings = this.webView.getSettings();
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setAllowFileAccess(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setBuiltInZoomControls(false);
			//auto fit the screen
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			//access file
			webSettings.setAllowFileAccess(true);
			//zoom
			webSettings.setSupportZoom(false);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			//if support password
			webSettings.setSavePassword(true);
			//if cache form
			webSettings.setSaveFormData(true);
			webSettings.setGeolocationEnabled(true);
			webSettings.setGeolocationDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
			webSettings.setDomStorageEnabled(true);
			
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			
			this.webView.setWebChromeClient(new WebChromeClient());
			
			this.webView.loadUrl(path);
		}
	}
}
