package app.callbacks;

import app.calendar.DeleteCallback;

import measurement.config.ResponseHandler;
import measurement.config.ResponseListener;

import app.calendar2.ScheduleBase;
import app.calendar2.ScheduleRenderer;
import app.calendar2.ScrollListener;

import widget.WidgetHost;
import widget.StateBitmapView;
import widget.ViewNode;

import datetime.CalendarDate;

import binding.JsonBindingException;

import config.ConfigParser;
import config.ConfigSnapshot;

import app.settings.menu.AgendaScreen;
import app.settings.menu.DialogRunnable;

import androidx.core.os.HandlerCompat;

import com.google.android.gms.common.internal.Preconditions;

import reporting.AppEventListener;

import common.ValueProvider;

import menu.ItemCallback;

import signals.SignalListener;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import connector.EventConnectorImpl;

import eventrules.EventRules;

import settings.JsonReader;

import parsers.ClientCallback;

import futures.BaseFuture;
import futures.Failure;

import tasks.SettableFuture;

import compat.CompatDelegate;

import inputcontent.InputContentApi25;

import text.TextViewHelper;

import adsflags.FlagRegistry;

import overlay.OverlayEventTracker;

import appset.AppSetClient;

import auth.RecaptchaConfigException;

import net.jallanor.multiplecalendar.R;

import android.app.AlertDialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.B_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.Q5;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.T5;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. The type value picks the constructor branch and the
 * then() behaviour. Each method casts target to the type it expects, so calling a method that does
 * not match the stored target fails with ClassCastException.
 */
public class CallbackHandler implements Continuation, DeleteCallback, ResponseListener, ScrollListener, AppEventListener, ValueProvider, Observer, ActivityResultCallback, ItemCallback, SignalListener {
    public static CallbackHandler instance;
    public final int type;
    public Object target;

    public CallbackHandler(int type) {
        this.type = type;
        switch (type) {
            case 27:
                Looper looper = Looper.getMainLooper();
                Handler createAsync;
                // On API 28 and later an async Handler is created directly. Earlier releases reach
                // the constructor through reflection, and if that constructor cannot be found or
                // invoked, a plain Handler on the same looper is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    createAsync = HandlerCompat.createAsync(looper);
                } else {
                    try {
                        createAsync = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        createAsync = new Handler(looper);
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown inside the reflected constructor are unwrapped so that
                        // callers see the original RuntimeException or Error. Only checked causes
                        // get wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = createAsync;
                return;
            default:
                this.target = new CopyOnWriteArrayList();
                new HashMap();
                return;
        }
    }

    /**
     * Passing the application context means the shared instance never keeps the caller's own
     * context.
     */
    public static synchronized CallbackHandler getInstanceForApp(Context context) {
        return getInstance(context.getApplicationContext());
    }

    public static synchronized CallbackHandler getInstance(Context context) {
        CallbackHandler callbackHandler;
        synchronized (CallbackHandler.class) {
            callbackHandler = instance;
            if (callbackHandler == null) {
                // Index 0 takes the default branch, which loads the saved account and then the
                // saved options from SignInStorage.
                callbackHandler = new CallbackHandler(context, 0);
                instance = callbackHandler;
            }
        }
        return callbackHandler;
    }

    /**
     * Signals are ignored.
     */
    @Override
    public void onSignal(int i) {
    }

    /**
     * Alerts are ignored.
     */
    @Override
    public void onAlert(int i) {
    }

    @Override
    public void onChanged(Object obj) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        if (lifecycleOwner != null) {
            androidx.fragment.app.i_2 dialogFragment = (androidx.fragment.app.i_2) this.target;
            if (dialogFragment.showsDialog) {
                View view = dialogFragment.getView();
                // A view that already has a parent is rejected before it is handed to the dialog.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.dialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                    }
                    dialogFragment.dialog.setContentView(view);
                }
            }
        }
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig encoderConfig = (JsonEncoderConfig) this.target;
            // IOException is swallowed, so the returned string holds whatever reached the writer
            // before the failure.
            JsonEncoderContext jsonEncoderContext = new JsonEncoderContext(stringWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonEncoderContext.encodeValue(obj);
            jsonEncoderContext.ensureOpen();
            jsonEncoderContext.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public void scrollBy(int i) {
        synchronized (((ScheduleRenderer) this.target)) {
            ScheduleRenderer scheduleRenderer = (ScheduleRenderer) this.target;
            scheduleRenderer.needsRescroll = false;
            // The scroll delta is divided by getHourHeight() with integer division, which
            // truncates toward zero. For example, i = 120 and an hour height of 60 give -2, and i
            // = -90 gives 1. That same value moves visibleStart and offsets every non-fixed node.
            int minutes = (-i) / scheduleRenderer.getHourHeight();
            CalendarDate calendarDate = ((ScheduleRenderer) this.target).visibleStart;
            calendarDate.calendar.add(Calendar.MINUTE, minutes);
            calendarDate.syncFields();
            Iterator it = ((ScheduleRenderer) this.target).children.iterator();
            while (it.hasNext()) {
                ViewNode viewNode = (ViewNode) it.next();
                int i2 = 0;
                // Fixed views are skipped; every other node is moved by the scrolled amount.
                while (true) {
                    StateBitmapView[] fixedViews = ((ScheduleRenderer) this.target).view.sprites;
                    if (i2 >= fixedViews.length) {
                        viewNode.offsetY(minutes);
                        viewNode.updateBounds();
                        break;
                    }
                    if (viewNode == fixedViews[i2]) {
                        break;
                    }
                    i2++;
                }
            }
        }
        WidgetHost rendererOwner = ((ScheduleRenderer) this.target).owner;
        if (rendererOwner != null) {
            ((ScheduleBase) rendererOwner).requestRedraw();
        }
    }

    public int getSlideOffset() {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // The result is clamped at zero. For example, m = 300 and l = 320 give 0, not -20.
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l);
    }

    @Override
    public void sendAppEvent(Bundle bundle) {
        EventConnectorImpl connector = (EventConnectorImpl) this.target;
        // The event is dropped if the "clx" origin or the "_ae" name is blocked, or if the bundle
        // holds any blocked parameter key.
        if (!EventRules.blockedOrigins.contains("clx") && !EventRules.blockedEventNames.contains("_ae")) {
            Iterator it = EventRules.blockedParamKeys.iterator();
            while (it.hasNext()) {
                if (bundle.containsKey((String) it.next())) {
                    return;
                }
            }
            // "_r" is written into the caller's bundle only after every check has passed.
            bundle.putLong("_r", 1L);
            g0_2 measurementClient = (g0_2) connector.sdk.client;
            measurementClient.b(new a0_2(measurementClient, "clx", "_ae", bundle, true));
        }
    }

    @Override
    public void onResponse(String appId, int status, IOException error, byte[] body, Map headers) {
        ((ResponseHandler) this.target).handleResponse(appId, status, error, body, headers);
    }

    public ConfigSnapshot parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        ConfigParser parser;
        // Only settings_version 3 is parsed with ClientCallback(5). Any other version logs an
        // error and falls back to JsonReader(4). If the key is missing, getInt throws
        // JSONException.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            parser = new JsonReader(4);
        } else {
            parser = new ClientCallback(5);
        }
        return parser.parse((JsonReader) this.target, json);
    }

    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        // Keys and values are copied out of the same map, so their positions line up. Granted maps
        // to 0 and denied maps to -1, which matches PackageManager's PERMISSION_GRANTED and
        // PERMISSION_DENIED values.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList<Boolean> granted = new ArrayList<>(map.values());
        int[] grantResults = new int[granted.size()];
        for (int i = 0; i < granted.size(); i++) {
            grantResults[i] = granted.get(i).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        B_2 manager = (B_2) this.target;
        // pollFirst removes the oldest pending entry and returns null when the queue is empty. In
        // that case the result is only logged.
        androidx.fragment.app.y_2 launchInfo = (androidx.fragment.app.y_2) manager.w.pollFirst();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        CompatDelegate fragmentStore = manager.c;
        String str = launchInfo.a;
        // A result for a Fragment that is no longer found is logged and otherwise dropped.
        Object fragment = fragmentStore.findByWho(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        } else {
            ((androidx.fragment.app.Fragment) fragment).onRequestPermissionsResult(launchInfo.b, permissions, grantResults);
        }
    }

    public void setException(Exception exc) {
        SettableFuture future = (SettableFuture) this.target;
        Failure failure = new Failure(exc);
        // The CAS from null only succeeds while the future is still unset. A later setException,
        // or one after another completion, is therefore ignored, and complete() runs at most once.
        if (BaseFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            BaseFuture.complete(future);
        }
    }

    @Override
    public Object createEnumSet() {
        Type type = (Type) this.target;
        // Only a parameterized type whose first argument is a Class is accepted. For example,
        // EnumSet<Color> yields an empty set of Color, while a raw EnumSet or a wildcard argument
        // throws.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type typeArgument = parameterizedType.getActualTypeArguments()[0];
            if (typeArgument instanceof Class) {
                return EnumSet.noneOf((Class) typeArgument);
            }
            throw new JsonBindingException("Invalid EnumSet type: " + parameterizedType.toString());
        }
        throw new JsonBindingException("Invalid EnumSet type: " + type.toString());
    }

    public void showAlert() {
        ((AlertDialog) this.target).show();
    }

    @Override
    public void onDeleteFailed() {
        ((AgendaScreen) this.target).showMessage(R.string.event_error_title, R.string.event_delete_failed);
    }

    /**
     * Clearing runs under both this object's monitor and the storage's own lock.
     */
    public synchronized void clearCache() {
        SignInStorage storage = (SignInStorage) this.target;
        ReentrantLock reentrantLock = storage.lock;
        reentrantLock.lock();
        try {
            storage.preferences.edit().clear().apply();
            reentrantLock.unlock();
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    @Override
    public void onDeleted() {
        AgendaScreen agendaScreen = (AgendaScreen) this.target;
        // The dialog is run through the activity's UI-thread queue.
        agendaScreen.activity.runOnUiThread(new DialogRunnable(agendaScreen, R.string.event_deleted));
    }

    public void onOverlayEvent(Rs rs) {
        OverlayEventTracker tracker = (OverlayEventTracker) this.target;
        String str = rs.b;
        if (!TextUtils.isEmpty(str)) {
            Q5 flag = T5.N8;
            // A non-empty rs.b is stored as overlayId only while the T5.N8 flag reads false.
            if (!((Boolean) FlagRegistry.instance.store.get(flag)).booleanValue()) {
                tracker.overlayId = str;
            }
        }
        int i = rs.a;
        if (i == 8152) {
            tracker.notifyListeners("onLMDOverlayOpened", new HashMap());
        } else if (i == 8153) {
            tracker.notifyListeners("onLMDOverlayClicked", new HashMap());
        } else if (i == 8155) {
            tracker.notifyListeners("onLMDOverlayClose", new HashMap());
        } else if (i == 8157) {
            // 8157 clears the overlay state without notifying any listener.
            tracker.overlayId = null;
            tracker.overlayData = null;
            tracker.overlayShown = false;
        } else {
            // Codes 8160, 8161 and 8162 all report a failed open, with the code passed as the
            // "error" string. Any other unlisted code is ignored.
            if (i != 8160) {
                if (i != 8161) {
                    if (i != 8162) {
                        return;
                    }
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("error", String.valueOf(i));
            tracker.notifyListeners("onLMDOverlayFailedToOpen", hashMap);
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            case 1:
                // Successful and cancelled tasks pass through unchanged. Only failures that carry
                // an ApiException are remapped; any other failure also returns the original task.
                if (!(task.isSuccessful() || task.isCanceled())) {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        int statusCode = ((ApiException) exception).getStatusCode();
                        // Status 43000 becomes a new failed task. Status codes 43001, 43002, 43003
                        // and 17 retry through the fallback client. Status 15 becomes a timeout
                        // failure, and every other code returns the original task.
                        if (statusCode == 43000) {
                            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (statusCode == 43001) {
                            return ((AppSetClient) ((AppSetClient) this.target).fallback).getAppSetIdInfo();
                        } else {
                            if (statusCode == 43002) {
                                return ((AppSetClient) ((AppSetClient) this.target).fallback).getAppSetIdInfo();
                            }
                            if (statusCode == 43003) {
                                return ((AppSetClient) ((AppSetClient) this.target).fallback).getAppSetIdInfo();
                            }
                            if (statusCode != 17) {
                                return statusCode != 15 ? task : Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                            }
                            return ((AppSetClient) ((AppSetClient) this.target).fallback).getAppSetIdInfo();
                        }
                    }
                }
                return task;
            default:
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
                }
                Exception exception = task.getException();
                Preconditions.checkNotNull(exception);
                // A RecaptchaConfigException is logged and turned into a successful task. Every
                // other failure is returned as a failed task carrying the same exception.
                if (exception instanceof RecaptchaConfigException) {
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception.getMessage())));
                    }
                    return Tasks.forResult("");
                }
                return Tasks.forException(exception);
        }
    }

    /**
     * This constructor leaves target null.
     */
    public CallbackHandler(int type, boolean flag) {
        this.type = type;
    }

    public CallbackHandler(Context context, int type) {
        this.type = type;
        switch (type) {
            // Type 12 leaves target null.
            case 12:
                return;
            default:
                SignInStorage storage = SignInStorage.getInstance(context);
                this.target = storage;
                storage.loadSavedAccount();
                storage.loadSavedOptions();
                return;
        }
    }

    public CallbackHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 11;
        // InputContentApi25 is used on API 25 and later, and CompatDelegate is used below that.
        this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentApi25(uri, clipDescription, uri2) : new CompatDelegate(uri, clipDescription, uri2, 11, false);
    }

    public CallbackHandler(TextView textView) {
        this.type = 15;
        android.support.v4.media.session.a_2.n(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public CallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
