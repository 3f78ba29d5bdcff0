/*
 * Onboarding screen that runs three steps in order: a consent form, an agreement page loaded from
 * app assets, and a runtime permission request. createView builds the step list and starts it, and
 * resume re-runs the current step when the screen returns. onPermissionResult advances or aborts
 * based on the permission answer. Meanwhile a separate thread decodes the default background, and
 * finishOrRetry waits for that decode before starting the image loader and the refresh schedule.
 */
package onboarding.consent;

import app.ads.AdSetupTask;
import app.appset.DispatchRunnable;
import app.ui.AdConfig;

import app.screen.Screen;

import app.background.BackgroundImageLoader;
import background.ScreenAction;

import app.state.ScreenState;

import wizard.AgreementClient;
import wizard.AgreementStep;
import wizard.Step;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;

public final class ConsentPage extends Screen {
   public PermissionRequestStep permissionStep;
   public ScreenState state;
   public long startTime;
   public long delay;
   public AdConfig config;
   public View rootView;
   public boolean backgroundSaved;

   @Override
   public final View createView(LayoutInflater inflater) {
      this.rootView = inflater.inflate(R.layout.consent_page, null);
      (new Thread(new ImageViewTask(this, 0))).start();

      // Steps must be added before next, which starts the first one, and they run in the order
      // they were added.
      ScreenState state = this.state;
      ConsentFormStep formStep = new ConsentFormStep(this.activity, this, state);
      state.steps.add(formStep);
      AgreementStep agreementStep = new AgreementStep(this.activity, this, state);
      agreementStep.client = new AgreementClient(this.activity, 0);
      agreementStep.url = "file:///android_asset/agree.html";
      state.steps.add(agreementStep);
      PermissionRequestStep requestStep = new PermissionRequestStep(this.activity, this, state);
      state.steps.add(requestStep);
      state.next();
      return this.rootView;
   }

   @Override
   public final void onCreate(Object arg) {
      this.lifecycleState = 2;
      this.config = new AdConfig(this.activity, false);
      this.startTime = Calendar.getInstance().getTimeInMillis();
   }

   @Override
   public final void resume() {
      ScreenState state = this.state;
      // When position has moved past the last step, resume does nothing.
      if (state.position < state.steps.size()) {
         ((Step) state.steps.get(state.position)).execute();
      }

   }

   /**
    * Until the background decode sets backgroundSaved, this re-checks every 1000 ms through ImageViewTask,
    * with no retry limit. Once set, it posts a screen action, starts the background image loader
    * on a new single-thread executor and schedules the repeating refresh.
    */
   public final void finishOrRetry() {
      if (this.backgroundSaved) {
         MainActivity activity = this.activity;
         // The action goes to the handler of the current screen's activity, while the loader below
         // uses this page's activity.
         MainActivity current = activity.screenManager.currentScreen().activity;
         current.handler.post(new ScreenAction(current, 30, null, 1));
         BackgroundImageLoader imageLoader = new BackgroundImageLoader(activity, activity, activity.rootLayout);
         imageLoader.uri = null;
         imageLoader.width = 0;
         imageLoader.params = new Integer[]{0};
         imageLoader.handler = new Handler(Looper.getMainLooper());
         DispatchRunnable task = new DispatchRunnable(imageLoader, 16);
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.submit(task);
         // shutdown lets the submitted loader task finish but accepts no further work, so the
         // executor's thread ends after that task.
         executor.shutdown();
         AdSetupTask controller = activity.refreshController;
         controller.repeating = true;
         controller.scheduleNextRun();
      } else {
         (new Handler(Looper.getMainLooper())).postDelayed(new ImageViewTask(this, 2), 1000L);
      }
   }

   @Override
   public final void onPermissionResult(int[] results, int requestCode) {
      Step step = this.permissionStep;
      // Only request code 65280, the code PermissionRequestStep uses, is handled. permissionStep
      // stays null until that step has run, so callbacks arriving earlier are ignored.
      if (step != null && requestCode == 65280) {
         // An empty results array (a cancelled request) counts as denied.
         boolean denied = results.length == 0;

         // Any entry other than granted counts as a denial. For {0, -1} the loop stops at index 1
         // and the state aborts.
         for(int index = 0; index < results.length; ++index) {
            if (results[index] != PackageManager.PERMISSION_GRANTED) {
               denied = true;
               break;
            }
         }

         if (denied) {
            step.state.abort();
         } else {
            step.state.next();
         }
      }

   }
}
