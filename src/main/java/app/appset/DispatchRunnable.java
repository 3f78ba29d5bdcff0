/*
 * Runs one of many unrelated small jobs on a target, chosen by an integer type fixed at
 * construction. The jobs include expiring a stored app set ID, starting a constraint-checked
 * worker's delegate, focusing list rows, and showing save/discard dialogs. Others start or
 * background a measurement engine, step an edge auto-scroll, settle a bottom sheet, load a tiled
 * background image, drain pending LiveData, and notify ad listeners of failure. run() casts the
 * target to the class its type expects, so a mismatched pair throws ClassCastException. Some
 * branches hand this same instance onward: to dialog listeners, to a posted result, or back to the
 * animation queue.
 */
package app.appset;

import app.settings.menu.AgendaScreen;
import app.settings.menu.PageMoveAction;
import app.settings.menu.MenuDialogClickListener;

import measurement.config.ActivityTracker;
import measurement.config.AnalyticsLogger;
import measurement.config.AppMeasurementCore;
import measurement.config.AppMeasurementImpl;
import measurement.config.BackgroundEvent;
import measurement.config.EngineMonitor;
import measurement.config.EngineService;
import measurement.config.EngineSettings;
import measurement.config.EngineStore;
import measurement.config.EngineWorker;
import measurement.config.MeasurementEngine;
import measurement.config.MeasurementHost;
import measurement.config.MeasurementState;
import measurement.config.SessionTask;
import measurement.config.SessionTimer;
import measurement.config.TimestampPref;
import measurement.config.UploadComponent;
import measurement.config.UploadRunner;
import measurement.config.UploadState;

import androidx.core.view.ViewCompat;

import app.calendar2.ScheduleBase;

import adclient.AdLoadListener;
import adclient.FallbackAdLoader;
import adclient.FallbackAdManager;
import adclient.FallbackInitializer;
import adsupport.AdTask;
import autoscroll.EdgeScrollHelper;
import androidx.core.widget.ListViewCompat;
import autoscroll.RampScroller;
import app.background.BackgroundImageLoader;
import app.ui.AdConfig;
import constraints.ConstraintsTracker;
import app.dialog.EmptyDialogClickListener;
import drag.DragHelper;
import futures.PendingResult;
import settings.PageScroller;
import androidx.recyclerview.widget.RecyclerView;
import sheet.TaskRequest;
import app.account.CredentialBase;
import text.Strings;
import workspec.WorkSpecRecord;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.B_2;
import androidx.fragment.app.FragmentActivity;
import livedata.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Av;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.zx;
import com.google.android.gms.internal.firebase_auth_api.w4;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.InputStream;
import java.util.Collections;

import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import net.jallanor.util.view.GlBaseView;

import workmanager.FailureResult;
import workmanager.RetryResult;
import workmanager.WorkLogger;

import com.google.android.gms.common.internal.Preconditions;

import workcore.WorkRuntime;

/**
 * Runnable that performs one of several small tasks on its target, chosen by {@code type}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(). Values 0–28 have their own branches, and any other value
     * falls to the default AdTask branch.
     */
    public final int type;
    /**
     * Cast in run() to the type that matches the branch, so it must be set to the class that
     * branch expects.
     */
    public final Object target;

    /**
     * Fixes type 6, so run() asks the runner's engine to schedule an upload.
     */
    public DispatchRunnable(UploadRunner runner, boolean flag) {
        this.type = 6;
        this.target = runner;
    }

    /**
     * Fixes type 8, so run() builds and starts the given engine's components.
     */
    public DispatchRunnable(MeasurementEngine engine, AdConfig config) {
        this.type = 8;
        this.target = engine;
    }

    /**
     * General form: the caller must pair the type with a target of the class that branch casts to.
     */
    public DispatchRunnable(Object target, int type){
        this.type = type;
        this.target = target;
    }

    /**
     * Takes the pending value and resets the slot to NOT_SET under the data lock, so a concurrent
     * writer sees an empty slot and posts again. setValue runs after the lock is released. A value
     * written during the swap is either taken now or left for the next post.
     */
    private void drainQueue() {
        Object newValue;
        synchronized (((LiveData)this.target).mDataLock) {
            newValue = ((LiveData) this.target).mPendingData;
            ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.target).setValue(newValue);
    }

    @Override
    public void run() {
        switch (type){
            case 0: {
                AppSetIdManager idManager = (AppSetIdManager)this.target;
                Context context = (Context) idManager.context;
                // -1 marks that no last-used time was ever stored. In that case the ID is never
                // expired here.
                long expiryTime = AppSetIdManager.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                if (expiryTime != -1) {
                    // 33696000000 ms is 390 days. For example, a last use at time T is cleared
                    // once the current time is later than T + 33696000000.
                    expiryTime += 33696000000L;
                }
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context2 = (Context) idManager.context;
                    // Each removal is committed synchronously and checked on its own. A failed
                    // commit is only logged and does not stop the second removal.
                    if (!AppSetIdManager.getPreferences(context2).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                    break;
                }
                break;
            }
            case 1: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate class name comes from input data. A missing, non-String or empty
                // value ends in failure without creating a worker.
                Object argument = constraintTrackingWorker.getInputData().values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String className = null;
                if (argument instanceof String) {
                    className = (String) argument;
                }
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.getLogger().warning(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.future.set(new FailureResult());
                } else {
                    // A null delegate falls through to the failure at the end of this branch.
                    if ((constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters)) != null) {
                        // The work spec is looked up by this worker's id. If it is gone, the
                        // delegate is never started.
                        WorkSpecRecord workSpec = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database.n().getWorkSpec(constraintTrackingWorker.getId().toString());
                        if (workSpec == null) {
                            constraintTrackingWorker.future.set(new FailureResult());
                            return;
                        }
                        ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                        // The tracker watches only this one spec, so areAllConstraintsMet reflects
                        // just this worker's constraints.
                        tracker.replace(Collections.singletonList(workSpec));
                        if (!tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                            WorkLogger.getLogger().debug(ConstraintTrackingWorker.TAG, Strings.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                            constraintTrackingWorker.future.set(new RetryResult());
                            return;
                        }
                        WorkLogger.getLogger().debug(ConstraintTrackingWorker.TAG, w4.p("Constraints met for delegate ", className));
                        try {
                            PendingResult startWork = constraintTrackingWorker.delegate.startWork();
                            // The listener runs on the background executor once the delegate's
                            // future completes.
                            startWork.addListener(new Av(constraintTrackingWorker, startWork, 5, false), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable throwable) {
                            WorkLogger logger = WorkLogger.getLogger();
                            String tag = ConstraintTrackingWorker.TAG;
                            logger.debug(tag, Strings.concat("Delegated worker ", className, " threw exception in startWork."), throwable);
                            // The flag is read under the same lock. If areConstraintsUnmet is set, the exception
                            // becomes a retry; otherwise it becomes a failure.
                            synchronized (constraintTrackingWorker.lock) {
                                if (constraintTrackingWorker.areConstraintsUnmet) {
                                    WorkLogger.getLogger().debug(tag, "Constraints were unmet, Retrying.");
                                    constraintTrackingWorker.future.set(new RetryResult());
                                } else {
                                    constraintTrackingWorker.future.set(new FailureResult());
                                }
                            }
                            return;
                        }
                    }
                    WorkLogger.getLogger().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.future.set(new FailureResult());
                } break;
            }

            case 2: {
                PageMoveAction action = (PageMoveAction)this.target;
                // Returns null when that position has no laid-out view, so the focus request is
                // skipped.
                RecyclerView.ViewHolder holder = action.menu.recyclerView.findViewHolderForLayoutPosition(action.targetIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 3: {
                PageMoveAction action2 = (PageMoveAction)this.target;
                RecyclerView.ViewHolder holder2 = action2.menu.recyclerView.findViewHolderForLayoutPosition(action2.targetIndex);
                if (holder2 != null) {
                    holder2.itemView.requestFocus();
                }
                break;
            }
            case 4: {
                AgendaScreen screen = (AgendaScreen)this.target;
                // The dialog is built only while the activity is still running, so no dialog is
                // attached to a window that is going away.
                if (!screen.activity.isFinishing()) {
                    Context context1 = screen.activity;
                    // The save listener gets this runnable and code 1 so it can reach the screen
                    // in target.
                    DialogInterface.OnClickListener onClickListener = new MenuDialogClickListener(this, 1);
                    DialogInterface.OnClickListener cancelListener = new EmptyDialogClickListener();
                    String title = context1.getString(R.string.confirm_dialog_title);
                    String message = context1.getString(R.string.confirm_dialog_message);
                    String textPositive = context1.getString(R.string.btn_save);
                    String textNegative = context1.getString(R.string.btn_discard);
                    android.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context1);
                    // A null title leaves the dialog without a title, while the message and
                    // buttons are always set.
                    if (title != null) {
                        alertDialogBuilder.setTitle(title);
                    }
                    alertDialogBuilder.setMessage(message);
                    alertDialogBuilder.setPositiveButton(textPositive, onClickListener);
                    alertDialogBuilder.setNegativeButton(textNegative, cancelListener);
                    android.app.AlertDialog alertDialog =alertDialogBuilder.create();
                    alertDialog.show();
                } break;
            }
            case 5: {
                AgendaScreen screen2 = (AgendaScreen)this.target;
                if (!screen2.activity.isFinishing()) {
                    Context context2 = screen2.activity;
                    // Same dialog as type 4, but the save listener gets code 2.
                    DialogInterface.OnClickListener onClickListener2 = new MenuDialogClickListener(this, 2);
                    DialogInterface.OnClickListener cancelListener2 = new EmptyDialogClickListener();
                    String title2 = context2.getString(R.string.confirm_dialog_title);
                    String message2 = context2.getString(R.string.confirm_dialog_message);
                    String textPositive2 = context2.getString(R.string.btn_save);
                    String textNegative2 = context2.getString(R.string.btn_discard);
                    android.app.AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context2);
                    if (title2 != null) {
                        alertDialogBuilder2.setTitle(title2);
                    }
                    alertDialogBuilder2.setMessage(message2);
                    alertDialogBuilder2.setPositiveButton(textPositive2, onClickListener2);
                    alertDialogBuilder2.setNegativeButton(textNegative2, cancelListener2);
                    android.app.AlertDialog alertDialog2 = alertDialogBuilder2.create();
                    alertDialog2.show();
                } break;
            }


            // Type 6: the runner only forwards to its engine.
            case 6:

        ((UploadRunner) this.target).engine.scheduleUpload();
                break;
            // Type 7 records the app going to the background. The ensure calls check each
            // component before it is used.
            case 7: {
                BackgroundEvent backgroundEvent = (BackgroundEvent)this.target;
        zx source = backgroundEvent.source;
        ((ActivityTracker) source.c).checkThread();
        ActivityTracker tracker = (ActivityTracker) source.c;
        AnalyticsLogger logger = ((AppMeasurementImpl) tracker.impl).logger;
        AppMeasurementImpl.ensureInitialized(logger);
        logger.debugLog.log("Application going to the background");
        AppMeasurementImpl measurement = (AppMeasurementImpl) tracker.impl;
        MeasurementState state = measurement.state;
        AppMeasurementImpl.ensureStarted(state);
        // Sets the shared backgrounded flag before the session timer and the event run.
        state.backgrounded.set(true);
        Bundle bundle = new Bundle();
        // Session timing is touched only when measurement config is not disabled. The pending
        // session task is cancelled, and the timer is updated with the event's elapsed time.
        if (!measurement.config.isDisabled()) {
            SessionTimer sessionTimer = tracker.sessionTimer;
            ((SessionTask) sessionTimer.task).cancel();
            sessionTimer.update(backgroundEvent.elapsedTime, false, false);
        }
        AppMeasurementCore core = measurement.core;
        AppMeasurementImpl.ensureActive(core);
        // Logs event "_ab" with origin "auto", an empty bundle and the event's own timestamp.
        core.logEvent(backgroundEvent.eventTime, bundle, "auto", "_ab");
                break;
            }
            case 8: {
                MeasurementEngine engine = (MeasurementEngine)this.target;
                // Must run on the engine's scheduler thread. Each component below is initialized
                // before it is stored on the engine.
                engine.getScheduler().assertOnThread();
        engine.monitor = new EngineMonitor(engine);
        EngineStore store = new EngineStore(engine);
        store.initialize();
        engine.store = store;
        EngineSettings settings = engine.getSettings();
        MeasurementHost host = engine.host;
        Preconditions.checkNotNull(host);
        settings.host = host;
        UploadState uploadState = new UploadState(engine);
        uploadState.initialize();
        engine.uploadState = uploadState;
        UploadComponent uploadComponent = new UploadComponent(engine);
        uploadComponent.initialize();
        engine.uploadComponent = uploadComponent;
        EngineService service = new EngineService(engine, 1);
        service.initialize();
        engine.service = service;
        EngineWorker worker = new EngineWorker(engine);
        worker.initialize();
        engine.worker = worker;
        engine.uploadRunner = new UploadRunner(engine);
        // A count mismatch is logged as an error only. Setup continues and the engine is still
        // marked initialized.
        if (engine.initializedCount != engine.expectedCount) {
            AnalyticsLogger engineLogger = engine.getLogger();
            Integer initialized = engine.initializedCount;
            Integer expected = engine.expectedCount;
            engineLogger.errorLog.logWithArgs(initialized, expected, "Not all upload components initialized");
        }
        engine.initialized = true;
        engine.getScheduler().assertOnThread();
        EngineStore store2 = engine.store;
        MeasurementEngine.requireComponent(store2);
        store2.open();
        // 0 means no first time was stored yet, so the current wall-clock time is saved once.
        // getClass() on the clock throws if the clock is null.
        if (engine.uploadState.firstTime.get() == 0L) {
            TimestampPref firstTime = engine.uploadState.firstTime;
            engine.getClock().getClass();
            firstTime.set(System.currentTimeMillis());
        }
        engine.scheduleUpload();
                break;
            }
            // Types 9 and 10 do the same thing: they move focus to the scroller's view.
            case 9:
                ((PageScroller)this.target).view.requestFocus();
                break;
            case 10:
                ((PageScroller)this.target).view.requestFocus();
                break;
            case 11:
                ((ScheduleBase)this.target).invalidate();
                break;
            case 12:
                ((MainActivity)this.target).screenManager.refresh();
                break;
            case 13: {
                EdgeScrollHelper scrollHelper = (EdgeScrollHelper)this.target;
                // Does nothing once animating is false. The branch then ends without re-posting,
                // which stops the frame loop.
                if (scrollHelper.animating) {
        boolean needsReset = scrollHelper.needsReset;
        RampScroller scroller = scrollHelper.scroller;
        // Restarts the ramp at the current animation time. stopTime -1 means no stop has been
        // requested.
        if (needsReset) {
            scrollHelper.needsReset = false;
            scroller.getClass();
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            scroller.startTime = currentAnimationTimeMillis;
            scroller.stopTime = -1L;
            scroller.deltaTime = currentAnimationTimeMillis;
            scroller.stopValue = 0.5f;
        }
        // Animation ends when a stop was requested and the ramp-down period has passed, or when
        // shouldAnimate() says no.
        if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !scrollHelper.shouldAnimate()) {
            scrollHelper.animating = false;
        } else {
            boolean needsCancel = scrollHelper.needsCancel;
            View view = scrollHelper.target;
            if (needsCancel) {
                scrollHelper.needsCancel = false;
                long uptimeMillis = SystemClock.uptimeMillis();
                // The cancel is sent once so the view drops its current touch gesture before
                // scrolling starts.
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
            // deltaTime stays 0 only if the ramp was never started.
            if (scroller.deltaTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
            float value = scroller.getValueAt(currentAnimationTimeMillis2);
            long elapsed = currentAnimationTimeMillis2 - scroller.deltaTime;
            scroller.deltaTime = currentAnimationTimeMillis2;
            // The factor 4v−4v² peaks at 1 when v is 0.5. For example, with v = 0.25 the factor is
            // 0.75. After 16 ms at targetVelocity 2, the list scrolls (int)(16 × 0.75 × 2) = 24.
            ListViewCompat.scrollListBy(scrollHelper.list, (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity));
            // Re-posts this same runnable for the next frame, so scrolling continues until the
            // stop check above fails.
            ViewCompat.postOnAnimation(view, this);
        }
                }
                break;
            }
            case 14: {
                final TaskRequest taskRequest = (TaskRequest)this.target;
        // Cleared first so a new settle request can be posted for this sheet.
        taskRequest.pending = false;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) taskRequest.behavior;
        DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
        // While the drag helper is still settling, the request re-posts through settleTo.
        // Otherwise the state is set only while it is 2 (settling).
        if (dragHelper == null || !dragHelper.continueSettling()) {
            if (bottomSheetBehavior.state == 2) {
                bottomSheetBehavior.setStateInternal(taskRequest.targetState);
            }
        } else {
            taskRequest.settleTo(taskRequest.targetState);
        }
                break;
            }
            case 15:
                ((DragHelper)this.target).setDragState(0);
                break;
            case 16: {
        BackgroundImageLoader loader = (BackgroundImageLoader) this.target;
        Integer[] args = loader.params;
        // args[0] selects the source: 0 reads the saved file, 1 reads from the URI, and any other
        // value leaves the bitmap null.
        int imageType = args[0].intValue();
        Context context = loader.context;
        Bitmap bitmap = null;

        if (imageType == 0) {
            AdConfig storedConfig = loader.owner.adHelper;
            storedConfig.getClass();
            // Reads background.png from app-private files as RGB_565. Any error yields a null
            // bitmap.
            try (InputStream in = storedConfig.context.openFileInput("background.png")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        } else if (imageType == 1) {
            Uri uri = loader.uri;
            int width = loader.width;
            try {
                // displaySize starts at 0,0 and is passed to the decode call before its x and y
                // are read. If it stays 0,0, the width becomes 0 and the result is null.
                Point displaySize = new Point();
                if (Build.VERSION.SDK_INT >= 24) {
                    bitmap = loader.loadBitmap(uri, width, displaySize);
                } else {
                    AdConfig config = new AdConfig(context, false);
                    // Below API 24 the URI is turned into a file path, and the fallback resolver
                    // is tried when the first returns null.
                    String imagePath = config.resolvePath(uri);
                    if (imagePath == null) {
                        imagePath = config.resolvePathFallback(uri);
                    }
                    if (imagePath != null) {
                        bitmap = BackgroundImageLoader.decodeFile(imagePath, width, displaySize);
                    }
                }
                if (bitmap != null) {
                    try {
                        Matrix matrix = new Matrix();
                        int displayWidth = displaySize.x;
                        int displayHeight;
                        // When the display is narrower than the requested width, the display size
                        // is used with an identity matrix, so the image is drawn unscaled from its
                        // top-left corner.
                        if (displayWidth < width) {
                            displayHeight = displaySize.y;
                            width = displayWidth;
                        } else {
                            // Otherwise the image is scaled to the requested width. For example,
                            // width 1080 and a 2160×3840 bitmap give factor 0.5, a height of 1920,
                            // and a 1080×1920 copy.
                            float scaleFactor = (float) width / bitmap.getWidth();
                            displayHeight = (int) (bitmap.getHeight() * scaleFactor);
                            matrix.postScale(scaleFactor, scaleFactor);
                        }
                        // A zero width or height makes the result null, and that null is still
                        // passed to saveBitmap.
                        if (width != 0 && displayHeight != 0) {
                            Bitmap scaledBitmap = Bitmap.createBitmap(width, displayHeight, Bitmap.Config.RGB_565);
                            new Canvas(scaledBitmap).drawBitmap(bitmap, matrix, null);
                            bitmap = scaledBitmap;
                        } else {
                            bitmap = null;
                        }
                        // A scaled copy is saved only for source 1. The saved file is what source
                        // 0 reads.
                        loader.owner.adHelper.saveBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BitmapDrawable drawable = null;
        if (bitmap != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            // The drawable repeats in both directions when smaller than its view.
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            drawable.setTileModeXY(tileMode, tileMode);
        }
        // Posts the drawable to the handler even when it is null, so the receiver must accept a
        // null background.
        loader.handler.post(new Av(this, drawable, 23, false));
                break;
            }
            case 17: {
                GlBaseView glBaseGlView = (GlBaseView)this.target;
                // Cleared before rendering so a later request can schedule another render.
                glBaseGlView.renderRequested = false;
                glBaseGlView.requestRender();
                break;
            }
            case 18: {
                View view2 = (View)this.target;
        InputMethodManager inputMethodManager = (InputMethodManager) view2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view2, InputMethodManager.SHOW_IMPLICIT);
            break;
            }



            case 19:
                try {
                    androidx.activity.g_2.j((FragmentActivity) this.target);
                } catch (IllegalStateException e) {
                    // Only the exception with this exact message is swallowed. Any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
            break;
            case 20: {
                androidx.fragment.app.d_2 transition = (androidx.fragment.app.d_2) this.target;
        // The view transition is ended before the special effect is marked complete.
        transition.container.endViewTransition(transition.view);
        transition.animationInfo.completeSpecialEffect();
            break;
            }
            case 21: {
                androidx.fragment.app.i_2 dialogFragment = (androidx.fragment.app.i_2) this.target;
        dialogFragment.onDismissListener.onDismiss(dialogFragment.dialog);
            break;
            }
            case 22:
                ((B_2) this.target).execPendingActions(true);
            break;
            case 23:
                drainQueue();
            break;
            case 24: {
                androidx.lifecycle.C_2 lifecycleOwner = (androidx.lifecycle.C_2)this.target;
                int resumedCount = lifecycleOwner.resumedCounter;
                LifecycleRegistry registry = lifecycleOwner.registry;
                // With no resumed activity, ON_PAUSE is dispatched and recorded. ON_STOP follows
                // only if nothing is started and a pause was already sent.
                if (resumedCount == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
            break;
            }
            case 25: {
                // A missing listener is skipped. Otherwise it is told the ad failed with code 1,
                // and a RemoteException is only logged.
                AdLoadListener loadListener = ((FallbackAdLoader) this.target).builder.listener;
        if (loadListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loadListener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                ic.h("Could not notify onAdFailedToLoad event.", e);
            }
        }
            break;
            }
            case 26: {
                AdLoadListener managerListener = ((FallbackAdManager) this.target).listener;
        if (managerListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                managerListener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                ic.h("Could not notify onAdFailedToLoad event.", e);
            }
        }
            break;
            }
            case 27: {
                g8 completionCallback = ((FallbackInitializer) this.target).callback;
        if (completionCallback != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Initialization is reported as complete with an empty list.
                completionCallback.M2(Collections.emptyList());
            } catch (RemoteException e) {
                ic.h("Could not notify onComplete event.", e);
            }
        }
            break;
            }
            case 28: {
                ib remoteListener = (ib)this.target;
        if (remoteListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The remote listener is called with 1. A RemoteException is logged, not thrown.
                remoteListener.k(1);
            } catch (RemoteException e) {
                ic.i("#007 Could not call remote method.", e);
            }
        }
            break;
            }
            default:
                ((AdTask)this.target).execute();
                break;
        }
    }
}
