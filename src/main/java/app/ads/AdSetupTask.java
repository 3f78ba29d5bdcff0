/*
 * Runs one of several jobs, picked by kind. Kind 0 waits on a Handler until the AdConfig time is
 * reached. It then sets up a banner ad in the main activity's content frame: it starts the mobile
 * ads SDK, creates the view and sizes it. Kinds 1 and the default queue an N0_2 request on a
 * measurement service, and kind 2 turns a launch Uri and referrer string into campaign bundles.
 * The fields hold different types per kind, so the constructor used must match the kind. The
 * EventLogger singleton's listeners, backing and enabled fields carry kind-0 state across runs, so
 * a repeated run does not build or size the banner twice.
 */
package app.ads;

import app.core.EventLogger;

import app.ui.AdConfig;

import app.ui.AdsInitListener;
import app.ui.LayoutChangeListener;
import app.ui.DelayedRunnable;

import K1.B_2;
import K1.E0_2;
import K1.L_2;
import K1.N0_2;
import K1.U0_2;
import K1.Y_2;
import K1.i0_2;
import K1.n1_2;
import K1.p1_2;

import V0.e_2;
import V0.f;
import V0.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import b1.D0_2;
import b1.F0_2;
import b1.a0_2;
import b1.r_2;

import com.google.android.gms.internal.ads.T5;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.n6;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;

public final class AdSetupTask implements Runnable {
  /**
   * config is the AdConfig for kind 0 and the name string otherwise. host is the owning object
   * whose type depends on kind.
   */
  public final Object host, config;
  /**
   * For kind 0 this decides whether scheduleNextRun posts again; for the other kinds it is passed
   * on as the async flag.
   */
  public boolean repeating;
  public final int kind;
  /**
   * target holds the Activity, AtomicReference, Uri or K_2 receiver by kind. handler is the
   * Handler for kind 0 and the origin string otherwise.
   */
  public final Object target, handler;

  @Override public void run() {
    switch (kind) {
      case 0: {
        EventLogger mEventLogger;
        long TARGET_TIME = ((AdConfig)config).getTimeMillis();

        Calendar now = Calendar.getInstance();
        long NOW_TIME = now.getTimeInMillis();

        // Before the target time the task only reschedules itself, and no ad work is done.
        if(NOW_TIME < TARGET_TIME) {
          scheduleNextRun();
        } else {
          mEventLogger = EventLogger.getInstance();
          Activity activity = (Activity)target;
          ViewGroup layout = ((MainActivity)host).contentFrame;
          // A null listeners means no banner exists yet. The activity stored here marks setup as
          // done, so later runs skip straight to the sizing check.
          if ((Activity)mEventLogger.listeners == null) {
            mEventLogger.listeners = activity;
            Context applicationContext = activity.getApplicationContext();
            AdsInitListener initListener = new AdsInitListener();
            F0_2 settings = F0_2.f();
            // only the first caller that finds the SDK idle starts its initialization
            boolean startInit = false;
            // If initialization is already running (b), the listener is only queued. If it has not
            // started and is not complete, this caller claims it by setting b. Otherwise d() is
            // called on the settings object.
            synchronized (settings.a) {
              if (settings.b) {
                ((ArrayList)settings.e).add(initListener);
              } else if (!settings.c) {
                settings.b = true;
                ((ArrayList)settings.e).add(initListener);
                startInit = true;
              } else {
                settings.d();
              }
            }
            if (startInit) {
              // The null check happens only on the path that actually starts initialization.
              if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
              }
              synchronized (settings.d) {
                try {
                  settings.q(applicationContext);
                  ((a0_2)settings.f).o0(new b1.E0_2(settings, 0));
                  ((a0_2)settings.f).W0(new V8());
                } catch (RemoteException e) {
                  ic.h("MobileAdsSettingManager initialization failed", e);
                }
                T5.b(applicationContext);
                // Both flags must be true for a background executor to be used. Otherwise
                // initialization runs synchronously on this thread.
                if ((Boolean)n6.a.q() && (Boolean)r_2.d.c.a(T5.F8)) {
                  ic.b("Initializing on bg thread");
                  cc.a.execute(new D0_2(settings, applicationContext, 0));
                } else if ((Boolean)n6.b.q() && (Boolean)r_2.d.c.a(T5.F8)) {
                  cc.b.execute(new D0_2(settings, applicationContext, 1));
                } else {
                  ic.b("Initializing on calling thread");
                  settings.p(applicationContext);
                }
              }
            }
            // The banner view is built on the stored activity rather than the task's target, so
            // the first activity seen keeps ownership.
            Activity ownerActivity = (Activity)mEventLogger.listeners;
            h_2 adView = new f(ownerActivity);
            mEventLogger.backing = adView;
            // reading this field runs the static initializer of UrlEncodingSetup
            int setupType = UrlEncodingSetup.defaultType;
            adView.setAdUnitId(((Activity)mEventLogger.listeners).getString(R.string.ad_banner_unit_id));
            layout.addView((f)mEventLogger.backing);
            ((f)mEventLogger.backing).addOnLayoutChangeListener(new LayoutChangeListener(mEventLogger, 0));
            ((f)mEventLogger.backing).setAdListener((DelayedRunnable)mEventLogger.source);
          }
          EventLogger logger = EventLogger.getInstance();
          // enabled makes the size get set once; updateConsent runs before the flag is raised.
          if (!logger.enabled) {
            Display defaultDisplay = ((Activity)logger.listeners).getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Screen width in density-independent pixels, e.g. 1080 px at density 2.625 gives 411.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            Context context = (Activity)logger.listeners;
            e_2 defaultSize = e_2.i;
            F1.e_2 sharedClient = ec.b;
            Resources resources;
            DisplayMetrics displayMetrics;
            int screenHeight;
            // Any missing context, resources, metrics or configuration yields -1, which selects
            // the fixed size e_2.k instead of a computed one.
            if (context != null && (resources = (context.getApplicationContext() != null
                ? context.getApplicationContext() : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
              screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
              screenHeight = -1;
            }
            e_2 adSize;
            if (screenHeight == -1) {
              adSize = e_2.k;
            } else {
              // anchored adaptive banner: height limited to 15% of the screen, between 50 and 90
              int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
              int adHeight;
              // Height scales with width per band. For example, width 411 falls in the last band:
              // round(411/320*50) = 64. With a screen height of 800, maxHeight is min(90, 120) =
              // 90, so the final height is 64.
              if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
              } else if (adWidth > 632) {
                adHeight = 81;
              } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
              } else if (adWidth > 432) {
                adHeight = 68;
              } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
              }
              // The result is clamped to [50, maxHeight]. For example, width 700 gives
              // round(700/728*90) = 87, but a 500-dp screen caps it at round(75) = 75.
              int height = Math.max(Math.min(adHeight, maxHeight), 50);
              adSize = new e_2(adWidth, height);
            }
            adSize.d = true;
            ((f)logger.backing).setAdSize(adSize);
            logger.updateConsent();
            logger.enabled = true;
          }
        }

      } break;
      case 1: {
        // Requires host to be a K1.F0_2. s() and q() run on the service before A(false) builds the
        // info passed with the request.
        U0_2 service = ((i0_2)((K1.F0_2)host).a).s();
        service.s();
        service.q();
        p1_2 appInfo = service.A(false);
        String name = (String)this.config;
        boolean async = this.repeating;
        AtomicReference result = (AtomicReference)this.target;
        String origin = (String)this.handler;
        // The AtomicReference is handed to N0_2, which is where any result is expected to be
        // written.
        service.D(new N0_2(service, result, origin, name, appInfo, async));
      } break;
      case 2: {
        Uri data = (Uri)this.target;
        String referrer = (String)this.config;
        K1.F0_2 core = ((E0_2)host).a;
        core.s();
        Bundle referrerBundle;
        try {
          n1_2 utils = ((i0_2)core.a).l;
          i0_2.d(utils);
          if (!TextUtils.isEmpty(referrer)) {
            // A referrer is parsed only if it contains at least one campaign key. Prefixing a
            // search URL makes it a query string, so "utm_source=x&gclid=y" becomes a URI whose
            // parameters v0 can read.
            if (referrer.contains("gclid") || referrer.contains("utm_campaign") || referrer.contains("utm_source")
                || referrer.contains("utm_medium") || referrer.contains("utm_id") || referrer.contains("dclid")
                || referrer.contains("srsltid")) {
              referrerBundle = utils.v0(Uri.parse("https://google.com/search?".concat(referrer)));
              if (referrerBundle != null) {
                referrerBundle.putString("_cis", "referrer");
              }
            } else {
              L_2 log = ((i0_2)utils.a).i;
              i0_2.g(log);
              log.m.a("Activity created with data 'referrer' without required params");
              referrerBundle = null;
            }
          } else {
            referrerBundle = null;
          }
        } catch (RuntimeException e) {
          L_2 log = ((i0_2)core.a).i;
          i0_2.g(log);
          log.f.b(e, "Throwable caught in handleReferrerForOnActivityCreated");
          return;
        }
        Y_2 campaignStore = core.n;
        i0_2 app = (i0_2)core.a;
        boolean async = this.repeating;
        String origin = (String)this.handler;
        try {
          // The Uri is parsed only when the async flag is set.
          if (async) {
            n1_2 utils = app.l;
            i0_2.d(utils);
            Bundle intentBundle = utils.v0(data);
            if (intentBundle != null) {
              intentBundle.putString("_cis", "intent");
              // When the intent lacks a gclid but the referrer has one, it is attached as _cer;
              // for example, gclid abc becomes "gclid=abc".
              if (!intentBundle.containsKey("gclid") && referrerBundle != null && referrerBundle.containsKey("gclid")) {
                intentBundle.putString("_cer", "gclid=" + referrerBundle.getString("gclid"));
              }
              core.y(origin, "_cmp", intentBundle);
              campaignStore.a(intentBundle, origin);
            }
          }
          if (TextUtils.isEmpty(referrer)) {
            return;
          }
          L_2 log = app.i;
          i0_2.g(log);
          log.m.b(referrer, "Activity created with referrer");
          // When this flag check passes, the parsed referrer bundle is logged, _ldl is cleared to
          // null and the task returns. Otherwise the check below applies instead.
          if (app.g.B(null, B_2.Y)) {
            if (referrerBundle != null) {
              core.y(origin, "_cmp", referrerBundle);
              campaignStore.a(referrerBundle, origin);
            } else {
              L_2 invalidLog = app.i;
              i0_2.g(invalidLog);
              invalidLog.m.b(referrer, "Referrer does not contain valid parameters");
            }
            core.G("auto", "_ldl", null, true, System.currentTimeMillis());
            return;
          }
          // This path needs a gclid plus at least one of five utm keys before the raw referrer is
          // stored as _ldl.
          if (referrer.contains("gclid") && (referrer.contains("utm_campaign") || referrer.contains("utm_source")
              || referrer.contains("utm_medium") || referrer.contains("utm_term") || referrer.contains("utm_content"))) {
            if (!TextUtils.isEmpty(referrer)) {
              core.G("auto", "_ldl", referrer, true, System.currentTimeMillis());
            }
            return;
          }
          L_2 missingLog = app.i;
          i0_2.g(missingLog);
          missingLog.m.a("Activity created with data 'referrer' without required params");
          return;
        } catch (RuntimeException e) {
          L_2 log = ((i0_2)core.a).i;
          i0_2.g(log);
          log.f.b(e, "Throwable caught in handleReferrerForOnActivityCreated");
          return;
        }
      }

      default: {
        // Same request as kind 1, but the host is an AppMeasurementDynamiteService and results go
        // to a K_2 receiver instead of an AtomicReference.
        U0_2 service = ((AppMeasurementDynamiteService)host).a.s();
        service.s();
        service.q();
        p1_2 appInfo = service.A(false);
        String origin = (String)this.handler;
        String name = (String)this.config;
        boolean async = this.repeating;
        K_2 receiver = (K_2)this.target;
        service.D(new N0_2(service, origin, name, appInfo, async, receiver));
      } break;
    }
  }

  public void scheduleNextRun() {
    // Does nothing unless repeating is set; the kind-0 constructor starts it false.
    if(repeating) {
      Handler handler = (Handler)this.handler;
      // Removing pending callbacks first keeps at most one copy of this task queued on the
      // handler.
      handler.removeCallbacks(AdSetupTask.this);
      long alarmTimeMillis = ((AdConfig)config).getTimeMillis();
      Calendar now = Calendar.getInstance();
      long nowTimeMillis = now.getTimeInMillis();
      long diffTimeMillis = alarmTimeMillis - nowTimeMillis;
      // Runs 100 ms after the target time. For example, a target 5000 ms ahead posts at 5100 ms,
      // and a past target retries after 100 ms.
      if (diffTimeMillis > 0) {
        handler.postDelayed(
            AdSetupTask.this,
            100L + diffTimeMillis);
      } else {
        handler.postDelayed(
            AdSetupTask.this,
            100L);
      }
    }
  }

  /**
   * Builds a kind-2 task; data becomes the Uri parsed for campaign parameters.
   */
  public AdSetupTask(E0_2 appMeasurement, boolean async, Uri data, String origin, String name) {
    this.kind = 2;
    this.host = appMeasurement;
    this.repeating = async;
    this.target = data;
    this.handler = origin;
    this.config = name;
  }

  /**
   * kind must be 1 or another non-0, non-2 value here. host and runnable must match the casts in
   * that branch of run.
   */
  public AdSetupTask(Object appMeasurement, Object runnable, String origin, String name, boolean async,
      int kind) {
    this.kind = kind;
    this.host = appMeasurement;
    this.target = runnable;
    this.handler = origin;
    this.config = name;
    this.repeating = async;
  }

  public AdSetupTask(MainActivity main, Activity activity) {
    this.kind = 0;
    this.host = main;
    this.repeating = false;
    this.target = activity;
    // The handler is bound to the main looper, so kind-0 reruns happen on the UI thread.
    this.handler = new Handler(main.getMainLooper());
    this.config = new AdConfig(activity, false);
  }

}
