/*
 * Captures every argument of one event-log call, then forwards them unchanged to the core's
 * logEvent, in the same order, when run executes.
 */
package measurement.config;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
   public final long timestamp;
   public final String eventName;
   public final boolean firstFlag;
   public final Bundle params;
   public final String eventCategory;
   public final boolean secondFlag;
   public final AppMeasurementCore core;
   public final boolean thirdFlag;

   public LogEventTask(AppMeasurementCore core, String eventName, String eventCategory, long timestamp, Bundle params, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
      this.core = core;
      this.eventName = eventName;
      this.eventCategory = eventCategory;
      this.timestamp = timestamp;
      this.params = params;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
   }

   @Override
   public final void run() {
      // Nothing is copied here: the Bundle is the caller's own, so changes made to it before run
      // executes appear in the logged event.
      core.logEvent(this.eventName, this.eventCategory, this.timestamp, this.params, this.firstFlag, this.secondFlag, this.thirdFlag);
   }
}
