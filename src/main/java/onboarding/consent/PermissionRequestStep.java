/*
 * Third onboarding step. It requests the account and calendar read and write permissions unless
 * all are already granted, then advances the state.
 */
package onboarding.consent;

import app.permission.PermissionUtil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import app.state.ScreenState;

import wizard.Step;

public final class PermissionRequestStep extends Step {
   public PermissionRequestStep(Activity activity, ConsentPage page, ScreenState state) {
      super(activity, page, state);
   }

   @Override
   public final void execute() {
      String[] requested = new String[]{"android.permission.GET_ACCOUNTS", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
      // Registering here lets ConsentPage.onPermissionResult find this step when the answer
      // arrives.
      this.page.permissionStep = this;
      int result;
      if (Build.VERSION.SDK_INT >= 23) {
         result = 0;

         // The loop stops at the first missing permission. If GET_ACCOUNTS is granted but
         // READ_CALENDAR is not, all three permissions are still requested.
         for(int index = 0; index < 3; ++index) {
            result = PermissionUtil.checkPermission(this.activity, requested[index]);
            if (result != PackageManager.PERMISSION_GRANTED) {
               break;
            }
         }
      } else {
         result = 0;
      }

      if (result != 0) {
         this.activity.requestPermissions(requested, 65280);
      } else {
         this.state.next();
      }
   }
}
