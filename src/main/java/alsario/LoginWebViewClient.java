/*
 * Watches a login WebView for the redirect that carries an authorization code or error, and hands
 * the result to the activity. It also keeps the WebView's cookies in shared preferences between
 * sessions. The constructor loads saved cookies into the CookieManager, and each finished page
 * writes its current cookies back. The saved data is one JSON string under ms_login_cookies, keyed
 * first by user id and then by page URL. Each entry holds a cookies string. The remaining
 * overrides call the base class.
 */
package alsario;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import net.jallanor.multiplecalendar.cloud.microsoft.AlsaRioActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginWebViewClient extends WebViewClient {
    public final AlsaRioActivity activity;

    /**
     * Sets the fixed host, redirect path and query names used to spot the redirect, then restores
     * cookies. Because userId stays null, the preference file name is the prefix plus ".null", and
     * the JSON lookup key is the string "null".
     */
    public LoginWebViewClient(AlsaRioActivity activity, Context context) {
        authority = "login.microsoftonline.com";
        redirectPath = "/common/oauth2/nativeclient";
        codeParam = "code";
        errorParam = "error";
        cookiePrefix = "com.microsoft.live";
        this.activity = activity;
        this.context = context;
        userId = null;
        CookieSyncManager.createInstance(context);
        cookieManager = CookieManager.getInstance();
        Set<String> cookieKeys = new HashSet<String>();
        String prefsName = (new StringBuilder()).append(cookiePrefix).append(".").append(userId).toString();
        // If the stored text is not a JSON object with an entry for this user, a JSONException
        // skips the restore and leaves the cookie manager as it was.
        String sUserMap = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("ms_login_cookies", "");
        try {
            JSONObject userMap = new JSONObject(sUserMap);
            JSONObject cookies = userMap.getJSONObject(String.valueOf(userId));
            String url;
            // The update clause sets each cookie after its key is read, so every saved URL gets
            // its cookies string back. A malformed entry throws and stops the loop, but URLs
            // handled before it stay restored.
            for(Iterator<?> iter = cookies.keys(); iter.hasNext(); cookieManager.setCookie(url, cookies.getJSONObject(url).getString("cookies"))) {
                url = (String)iter.next();
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
        Objects.toString(dontResend);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            URL parsedUrl = new URL(url);
            // Host and path must match exactly. getAuthority includes any port, so a URL with an
            // explicit port does not count as the redirect, and query strings on other pages are
            // ignored.
            if(parsedUrl.getAuthority().equals(authority) && parsedUrl.getPath().equals(redirectPath)) {
                String query = parsedUrl.getQuery();
                if(query != null) {
                    // The query is split by hand: for example, code=abc&state=x gives the pairs
                    // code/abc and state/x. Values are passed as they appear, with no URL
                    // decoding. Each pair named code or error makes its own call, so a query
                    // holding both reports twice.
                    String parms[] = query.split("&");

                    for(int i = 0; i < parms.length; i++) {
                        String parm[] = parms[i].split("=");
                        if(parm[0].equals(codeParam)) {
                            AlsaRioActivity.returnAuthCode(activity, parm[1]);
                        } else if(parm[0].equals(errorParam)) {
                            String error = parm[1];
                            // An error reports a null code to the activity; the error text is not
                            // passed on.
                            AlsaRioActivity.returnAuthCode(activity, null);
                        }
                    }

                }
            }
        } catch(MalformedURLException ex) {
            ex.printStackTrace();
        }
        // Cookies are saved after every page, the redirect included, so that a later instance's
        // constructor can restore them.
        String cookies = cookieManager.getCookie(url);
        String prefsName = (new StringBuilder()).append(cookiePrefix).append(".").append(userId).toString();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Unlike in the constructor, this default parses as an empty object, so the first save
        // starts from an empty map.
        String sUserMap = prefs.getString("ms_login_cookies", "{}");
        JSONObject userMap = null;
        try {
            userMap = new JSONObject(sUserMap);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        JSONObject cookieMap = null;
        if(userMap != null)
            try {
                // A missing user or URL entry throws and is logged. The null left behind is then
                // replaced by a new object so the save can go on.
                cookieMap = userMap.getJSONObject(String.valueOf(userId));
            } catch(JSONException e) {
                e.printStackTrace();
            }
        if(cookieMap == null)
            cookieMap = new JSONObject();
        JSONObject cookieData = null;
        try {
            cookieData = cookieMap.getJSONObject(url);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        if(cookieData == null)
            cookieData = new JSONObject();
        try {
            // Overwrites the cookies for this exact URL and writes the whole map back. commit
            // writes synchronously on the calling thread.
            cookieData.put("cookies", cookies);
            cookieMap.put(url, cookieData);
            userMap.put(String.valueOf(userId), cookieMap);
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ms_login_cookies", userMap.toString());
            editor.commit();
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
        Objects.toString(request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Objects.toString(request);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Objects.toString(request);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Objects.toString(error);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        detail.toString();
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        super.onSafeBrowsingHit(view, request, threatType, callback);
        request.toString();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Objects.toString(request);
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        request.toString();
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Host and path that mark the redirect, compared against URL.getAuthority and URL.getPath.
     */
    public final String authority;
    public final String redirectPath;
    /**
     * Query parameter names whose values are reported to the activity.
     */
    public final String codeParam;
    public final String errorParam;
    /**
     * Start of the preference file name; a dot and userId follow it.
     */
    public final String cookiePrefix;
    public final Context context;
    public final CookieManager cookieManager;
    /**
     * Set to null in the constructor. Its string form, "null", is used both in the preference file
     * name and as the user key in the JSON map.
     */
    public final String userId;
}
