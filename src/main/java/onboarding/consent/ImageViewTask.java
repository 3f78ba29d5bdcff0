package onboarding.consent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.AdConfig;
import net.jallanor.multiplecalendar.R;

/**
 * Action 0 decodes the bitmap and marks the background saved. Every other action calls finishOrRetry,
 * which, while backgroundSaved is false, reposts this task with action 2 after one second.
 */
public final class ImageViewTask implements Runnable {
   public final int action;
   public final ConsentPage host;

   public ImageViewTask(ConsentPage host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            ConsentPage page = this.host;
            AdConfig config = page.config;
            Bitmap bitmap = BitmapFactory.decodeResource(config.context.getResources(), R.mipmap.default_background);
            config.setBitmap(bitmap);
            page.backgroundSaved = true;
            break;
         case 1:
            this.host.finishOrRetry();
            break;
         default:
            this.host.finishOrRetry();
      }
   }
}
