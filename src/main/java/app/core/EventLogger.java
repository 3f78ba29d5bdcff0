/*
 * Multi-role helper whose four instance fields mean something different for each constructor. The
 * roles are a telemetry logger that chains records onto a Task, a spatializer query and listener
 * holder, a cached string preference, a locked event queue, an ad-view singleton and a
 * consent-aware ad request loader. Each method casts the fields to the types its own constructor
 * stored, so a method only works on an instance built for its role. In the logging path, create
 * starts a background job and keeps its Task in source, and logInternal attaches a Wrapper
 * continuation on the same executor.
 */
package app.core;

import measurement.config.ConfigHolder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.A2_2;
import com.google.android.gms.internal.ads.CA;
import com.google.android.gms.internal.ads.Ck;
import com.google.android.gms.internal.ads.DF;
import com.google.android.gms.internal.ads.JF;
import com.google.android.gms.internal.ads.R1;
import com.google.android.gms.internal.ads.U1_2;
import com.google.android.gms.internal.ads.Vp;
import com.google.android.gms.internal.ads.aD;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.zq;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.DelayedRunnable;
import app.work.AdSettingsHelper;
import app.lifecycle.AdHost;
import V0.d_2;
import events.Event;
import prefs.PreferenceUtil;
import store.Settings;
import com.google.android.gms.common.internal.Preconditions;

public final class EventLogger {
   /**
    * Read afresh on every enabled logInternal call and copied into the record; volatile so a
    * change made on another thread is seen by the next log.
    */
   public static volatile int sessionState = 1;
   /**
    * listeners, backing and source are untyped because their contents depend on the constructor: a
    * list, handler, executor, Activity or cached string in listeners; a context, spatializer, key
    * or store reference in backing.
    */
   public Object listeners;
   public boolean enabled;
   public Object backing;
   public Object source;
   /**
    * Lazily created by getInstance and cleared by releaseInstance, so the next getInstance builds
    * a fresh logger.
    */
   public static EventLogger instance;

   public EventLogger(e2_2 source) {
      this.enabled = false;
      this.backing = null;
      this.listeners = null;
      this.source = source;
   }

   public EventLogger(Context context, Object listeners, Object source, boolean enabled) {
      this.backing = context;
      this.listeners = listeners;
      this.source = source;
      this.enabled = enabled;
   }

   public EventLogger() {
   }

   /**
    * The key must be non-empty or checkNotEmpty throws; enabled starts false, so the first
    * getStringValue reads from preferences.
    */
   public EventLogger(ConfigHolder holder, String key) {
      this.source = holder;
      Preconditions.checkNotEmpty(key);
      this.backing = key;
   }

   /**
    * Store capacity is 8192 when internal is true and 1024 otherwise; the store starts unmarked
    * inside an AtomicMarkableReference, with an empty AtomicReference beside it.
    */
   public EventLogger(Settings settings, boolean internal) {
      this.source = settings;
      this.listeners = new AtomicReference(null);
      this.enabled = internal;
      BoundedStore store = new BoundedStore(internal ? 8192 : 1024);
      this.backing = new AtomicMarkableReference(store, false);
   }

   public EventLogger(Object backing, R1 listeners) {
      this.enabled = false;
      this.backing = backing;
      this.listeners = listeners;
      this.source = null;
   }

   /**
    * The new logger's source is a DelayedRunnable built around the logger itself, so the runnable
    * can reach it later.
    */
   public static EventLogger getInstance() {
      if (instance == null) {
         EventLogger logger = new EventLogger();
         logger.source = new DelayedRunnable(logger);
         logger.enabled = false;
         instance = logger;
      }

      return instance;
   }

   /**
    * The job chosen by enabled receives the completion source and runs on the service. The
    * returned logger keeps that completion's Task as source and the service as listeners, which
    * logInternal then uses as the continuation executor.
    */
   public static EventLogger create(Context context, ExecutorService service, boolean enabled) {
      TaskCompletionSource completion = new TaskCompletionSource();
      Object job;
      if (enabled) {
         job = new zq(5, context, completion);
      } else {
         job = new gl(completion, 15);
      }

      service.execute((Runnable)job);
      return new EventLogger(context, service, completion.getTask(), enabled);
   }

   public static void releaseInstance() {
      EventLogger current = instance;
      if (current != null) {
         // backing must be an AdHost that is also a View; both casts apply to the same object.
         View adView = (View)((AdHost)current.backing);
         if (adView != null) {
            if (current.enabled) {
               // The view is hidden only when it was shown, and it is released either way;
               // instance is cleared even when no view exists.
               adView.setVisibility(View.GONE);
               current.enabled = false;
            }

            ((AdHost)instance.backing).release();
         }
      }

      instance = null;
   }

   public boolean canBeSpatialized(aD audioAttributes, t0_2 format) {
      // An E-AC-3 JOC stream reporting 16 channels is described to the spatializer as 12 channels;
      // for example 16 becomes 12, while 6 stays 6, and any other format keeps its count.
      boolean isJoc = "audio/eac3-joc".equals(format.k);
      int channels = format.x;
      int channelCount = channels;
      if (isJoc) {
         if (channels != 16) {
            channelCount = channels;
         } else {
            channelCount = 12;
         }
      }

      // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; a sample rate of -1 means unknown, so the
      // builder's default is left in place.
      AudioFormat.Builder builder = (new AudioFormat.Builder()).setEncoding(2).setChannelMask(Vp.q(channelCount));
      int sampleRate = format.y;
      if (sampleRate != -1) {
         builder.setSampleRate(sampleRate);
      }

      Spatializer spatializer = (Spatializer)this.backing;
      // The attributes wrapper is created once and cached on audioAttributes, so later calls reuse
      // it.
      if (audioAttributes.a == null) {
         audioAttributes.a = new Ck(23);
      }

      return spatializer.canBeSpatialized((AudioAttributes)audioAttributes.a.b, builder.build());
   }

   public void enqueue(Event event) {
      // Adding and notifying under the list's own monitor wakes exactly one thread waiting on the
      // same list.
      synchronized((LinkedList)this.listeners) {
         ((LinkedList)this.listeners).addLast(event);
         ((LinkedList)this.listeners).notify();
      }
   }

   /**
    * When disabled, the source Task is continued with up.y and no record is built. When enabled,
    * the record gets the package name, timestamp and current sessionState, plus stack trace and
    * exception class name only for a non-null error, and detail and message only when non-null.
    */
   public Task logInternal(int eventCode, long timestamp, Exception error, String message, String detail) {
      if (!this.enabled) {
         return ((Task)this.source).continueWith((Executor)this.listeners, up.y);
      } else {
         CA builder = A2_2.w();
         String packageName = ((Context)this.backing).getPackageName();
         builder.e();
         A2_2.C((A2_2)builder.b, packageName);
         builder.e();
         A2_2.x((A2_2)builder.b, timestamp);
         int state = sessionState;
         builder.e();
         A2_2.D((A2_2)builder.b, state);
         if (error != null) {
            Object marker = zt.a;
            StringWriter writer = new StringWriter();
            // The full stack trace is captured as text through a StringWriter so it can be stored
            // as a string field.
            error.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            builder.e();
            A2_2.y((A2_2)builder.b, stackTrace);
            String errorClass = error.getClass().getName();
            builder.e();
            A2_2.z((A2_2)builder.b, errorClass);
         }

         if (detail != null) {
            builder.e();
            A2_2.A((A2_2)builder.b, detail);
         }

         if (message != null) {
            builder.e();
            A2_2.B((A2_2)builder.b, message);
         }

         // The continuation carries the builder as payload and eventCode as value; Wrapper.then
         // uses both only if the source Task succeeds.
         Wrapper continuation = new Wrapper(builder, eventCode, 11);
         return ((Task)this.source).continueWith((Executor)this.listeners, continuation);
      }
   }

   public void logError(int eventCode, long timestamp, Exception error) {
      // The returned Task is dropped, so callers cannot observe whether logging succeeded.
      this.logInternal(eventCode, timestamp, error, (String)null, (String)null);
   }

   public void logEvent(int eventCode, long timestamp) {
      this.logInternal(eventCode, timestamp, (Exception)null, (String)null, (String)null);
   }

   public String getStringValue() {
      // The first call reads preferences and caches the result, a null included; enabled then
      // marks the cache as filled so later calls skip the read.
      if (!this.enabled) {
         this.enabled = true;
         this.listeners = ((ConfigHolder)this.source).getPreferences().getString((String)this.backing, (String)null);
      }

      return (String)this.listeners;
   }

   public void saveString(String value) {
      SharedPreferences.Editor editor = ((ConfigHolder)this.source).getPreferences().edit();
      editor.putString((String)this.backing, value);
      // apply updates the in-memory preferences at once and writes to disk in the background; the
      // cache is set so getStringValue returns the new value immediately.
      editor.apply();
      this.listeners = value;
   }

   public void registerListener(JF callback, Looper looper) {
      // Registration happens once: a later call while a listener and handler already exist does
      // nothing, even with a different callback or looper.
      if (((DF)this.source) == null && ((Handler)this.listeners) == null) {
         this.source = new DF(callback);
         Handler handler = new Handler(looper);
         this.listeners = handler;
         ((Spatializer)this.backing).addOnSpatializerStateChangedListener(new U1_2(handler, 2), (DF)this.source);
      }
   }

   public void wakeWaiters() {
      synchronized((LinkedList)this.listeners) {
         // enabled is cleared under the same lock that guards the queue, so a woken waiter that
         // rechecks it sees false.
         this.enabled = false;
         ((LinkedList)this.listeners).notify();
      }
   }

   public void updateConsent() {
      Context appContext = ((Activity)this.listeners).getApplicationContext();
      PreferenceUtil.getPreferences(appContext);
      d_2 request;
      // A missing gdpr_key counts as true. When it is false, the request gets extras with npa set
      // to "1"; otherwise a plain request is loaded.
      if (PreferenceUtil.getPreferences(appContext).getBoolean("gdpr_key", true)) {
         AdSettingsHelper helper = new AdSettingsHelper(18);
         request = new d_2(helper);
      } else {
         Bundle extras = new Bundle();
         extras.putString("npa", "1");
         AdSettingsHelper helper = new AdSettingsHelper(18);
         helper.addExtras(extras);
         request = new d_2(helper);
      }

      ((AdHost)this.backing).load(request);
   }
}
