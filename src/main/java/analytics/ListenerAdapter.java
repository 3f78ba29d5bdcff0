/*
 * Serves several unrelated callback roles through one delegate field whose type depends on the
 * role: a route to a TokenRefresher for refresh failures, a CoordinatorHost for window insets, a
 * RequestParcel for a one-way binder call, a CrashController for uncaught exceptions, or an
 * EventSink for forwarded analytics events. Each method casts delegate to the type it expects, so
 * an adapter must be used only in the role matching what it was built with, or a
 * ClassCastException follows.
 */
package analytics;

import support.CrashSettings;

import app.work.AdSettingsHelper;

import app.appset.EventSink;

import binder.BinderProxyBase;

import client.BaseClient;
import app.parcel.RequestParcel;

import androidx.core.util.ObjectsCompat;

import coordinator.CoordinatorHost;

import core.CoreApp;
import core.ServiceException;

import logging.Logger;

import remote.RemoteClient;
import remote.RemoteProxy;

import token.TokenRefresher;

import viewcompat.InsetsImpl;
import viewcompat.OnApplyInsetsListener;
import androidx.core.view.ViewCompat;
import viewcompat.WindowInsetsWrapper;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.internal.ads.zq;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeoutException;

import crash.CrashController;
import crash.ExecutorHolder;
import crash.UncaughtExceptionTask;

public final class ListenerAdapter implements OnFailureListener, RemoteCall, OnApplyInsetsListener {
    public final Object delegate;

    public ListenerAdapter(Object delegate) {
        this.delegate = delegate;
    }
    // Reschedules the token refresh with a doubled (or reset) delay after a failure
    @Override
    public final void onFailure(Exception e) {
        // Only ServiceException triggers a reschedule; other failures are ignored here.
        if (e instanceof ServiceException) {
            Logger logger = TokenRefresher.logger;
            logger.log("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher tokenRefresher = (TokenRefresher) ((zq)delegate).c;
            int currentDelay = (int) tokenRefresher.delaySeconds;
            // The delay doubles through 30, 60, 120, 240 and 480 to reach 960 seconds and stays at
            // 960, while any other value, such as an initial 0, restarts at 30; for example 240
            // becomes 480, due 480000 ms from now.
            long nextDelay = (currentDelay == 30 || currentDelay == 60 || currentDelay == 120
                    || currentDelay == 240 || currentDelay == 480) ? 2 * tokenRefresher.delaySeconds : (currentDelay == 960 ? 960L : 30L);
            tokenRefresher.delaySeconds = nextDelay;
            // nextRefreshTime and the posted delay both use nextDelay, so the recorded time
            // matches when refreshTask runs.
            tokenRefresher.nextRefreshTime = System.currentTimeMillis() + nextDelay * 1000L;
            StringBuilder sb = new StringBuilder();
            sb.append("Scheduling refresh for ");
            sb.append(tokenRefresher.nextRefreshTime);
            logger.log(sb.toString());
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshTask, nextDelay * 1000L);
        }
    }
    // CoordinatorLayout insets listener
    @Override
    public final WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        CoordinatorHost parent = (CoordinatorHost) delegate;
        // Equal insets are ignored, so repeated dispatches of the same insets cause no new layout
        // pass.
        if (!ObjectsCompat.equals(parent.lastInsets, insets)) {
            parent.lastInsets = insets;
            boolean hasInsets = insets.getTopInset() > 0;
            parent.drawStatusBarBackground = hasInsets;
            // The view draws only when it has a status bar area to paint or a background;
            // otherwise drawing is skipped.
            parent.setWillNotDraw(!hasInsets && parent.getBackground() == null);
            InsetsImpl wi = insets.impl;
            if (!wi.isConsumed()) {
                int n = parent.getChildCount();
                for (int i = 0; i < n; i++) {
                    View child = parent.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && wi.isConsumed()) {
                        break;
                    }
                }
            }
            parent.requestLayout();
        }
        return insets;
    }
    // Writes the request parcel to the remote service, then completes the task
    @Override
    public final void accept(Object remoteClient, Object taskCompletionSource) {
        try {
            BaseClient client = (RemoteClient) remoteClient;
            TaskCompletionSource tcs = (TaskCompletionSource) taskCompletionSource;
            BinderProxyBase service = (RemoteProxy) client.getService();
            Parcel data = Parcel.obtain();
            // The interface token must be written first because the receiving Binder checks it
            // before reading the body.
            data.writeInterfaceToken(service.descriptor);
            RequestParcel request = (RequestParcel)this.delegate;
            // A 0 marks a null request and a 1 precedes the request's fields, so the reader knows
            // whether to unparcel one.
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // One-way: there is no reply parcel, and the call returns without waiting for the
                // remote side.
                service.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
            // The task succeeds with null once the call is sent, as a one-way call yields no
            // remote result.
            tcs.setResult(null);
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException from transact propagate unwrapped through
            // sneakyThrow even though accept declares none.
            throw sneakyThrow(th);
        }
    }
    // Runs the uncaught exception handling on the crash controller's worker and waits for it
    public void handleUncaughtException(CrashSettings settings, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.delegate;
        // Holding the controller's monitor serializes handling, so exceptions from several threads
        // are processed one at a time.
        synchronized (controller) {
            StringBuilder sb = new StringBuilder();
            sb.append("Handling uncaught exception \"");
            sb.append(th);
            sb.append("\" from thread ");
            sb.append(thread.getName());
            String message = sb.toString();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The work runs on the controller's worker, stamped with the time captured above,
            // while this thread blocks in ExecutorHolder.await until it ends or times out.
            Task h = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settings));
            try {
                ExecutorHolder.await(h);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }
    public ListenerAdapter(CoreApp coreApp) {
        coreApp.ensureActive();
        TokenRefresher refresher = new TokenRefresher(coreApp);
        this.delegate = refresher;
        BackgroundDetector.initialize((Application) coreApp.context.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new o_2(this, 1));
    }
    public ListenerAdapter(AdSettingsHelper adSettingsHelper, EventSink sink) {
        this.delegate = sink;
        // The sink is stored before the forwarder is registered, since the kind-1 forwarder
        // delivers to this adapter's delegate as soon as events arrive.
        adSettingsHelper.addEventListener(new AnalyticsEventForwarder(this, 1));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast checks nothing and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
