/*
 * Runs one configuration lookup for the measurement service and hands the value to a waiting
 * thread through a shared AtomicReference. The opCode given to the constructor picks the flag, and
 * run dispatches to the matching fetch. Each fetch locks the reference, gets the app id from the
 * owner's context, reads one flag from the config, stores the value and calls notify on that same
 * monitor. A caller must wait on this reference while holding its lock, and each run wakes at most
 * one waiter.
 */
package measurement.config;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagFetchTask implements Runnable {
   public final int opCode;
   public final AppMeasurementCore owner;
   /**
    * Serves as both the lock and the result slot. It is untyped, so callers cast the value to
    * String, Long or Integer according to the opCode.
    */
   public final AtomicReference result;

   public FlagFetchTask(AppMeasurementCore owner, AtomicReference result, int opCode) {
      this.opCode = opCode;
      this.owner = owner;
      this.result = result;
   }

   private final void fetchAppInstanceId() {
      synchronized (this.result) {
         try {
            AtomicReference ref = this.result;
            AppMeasurementImpl svc = (AppMeasurementImpl)this.owner.context;
            String value = svc.config.getString(svc.getAppInfo().getAppId(), AnalyticsFlags.APP_INSTANCE_ID_FLAG);
            ref.set(value);
         } finally {
            this.result.notify();
         }
      }
   }

   private final void fetchFlagValue() {
      synchronized (this.result) {
         try {
            AtomicReference ref = this.result;
            AppMeasurementImpl svc = (AppMeasurementImpl)this.owner.context;
            MeasurementConfig config = svc.config;
            String appId = svc.getAppInfo().getAppId();
            ConfigFlag flag = AnalyticsFlags.STRING_VALUE_FLAG;
            String flagString;
            // Unlike the other fetches, a null app id skips the store lookup and the flag is
            // resolved from null.
            if (appId != null) {
               String key = flag.key;
               flagString = (String)flag.resolve(config.store.lookup(appId, key));
            } else {
               flagString = (String)flag.resolve(null);
            }

            ref.set(flagString);
         } finally {
            this.result.notify();
         }
      }
   }

   private final void fetchUserId() {
      synchronized (this.result) {
         try {
            AtomicReference ref = this.result;
            AppMeasurementImpl svc = (AppMeasurementImpl)this.owner.context;
            Long value = svc.config.getLong(svc.getAppInfo().getAppId(), AnalyticsFlags.USER_ID_FLAG);
            ref.set(value);
         } finally {
            this.result.notify();
         }
      }
   }

   private final void fetchSessionId() {
      synchronized (this.result) {
         try {
            AtomicReference ref = this.result;
            AppMeasurementImpl svc = (AppMeasurementImpl)this.owner.context;
            Long value = svc.config.getLongValue(svc.getAppInfo().getAppId(), AnalyticsFlags.SESSION_ID_FLAG);
            ref.set(value);
         } finally {
            this.result.notify();
         }
      }
   }

   @Override
   public final void run() {
      switch (this.opCode) {
         case 0:
            this.fetchAppInstanceId();
            return;
         case 1:
            this.fetchFlagValue();
            return;
         case 2:
            this.fetchUserId();
            return;
         case 3:
            this.fetchSessionId();
            return;
         // Opcode 4, and any value outside 0 to 3, reads the integer flag.
         default:
            synchronized (this.result) {
               try {
                  AtomicReference ref = this.result;
                  AppMeasurementImpl svc = (AppMeasurementImpl)this.owner.context;
                  Integer value = svc.config.getInteger(svc.getAppInfo().getAppId(), AnalyticsFlags.INTEGER_VALUE_FLAG);
                  ref.set(value);
               } finally {
                  this.result.notify();
               }

               return;
            }
      }
   }
}
