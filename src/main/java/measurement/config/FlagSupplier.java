/*
 * Serves configuration flag values through the Supplier interface, with one shared instance for
 * each index from 0 to 16. get maps the index to a flag, first calls zza on that flag's group and
 * then reads the flag with b. The result is a Boolean, an int, a String or a Long depending on the
 * case, so callers must cast the Object to the type their index produces. isOnMainThread is a
 * separate helper that compares the calling thread's looper with the main looper.
 */
package measurement.config;

import android.os.Looper;

import com.google.android.gms.internal.measurement.I2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.X2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.u3_2;

import java.util.List;

public final class FlagSupplier implements Supplier {
   public static final FlagSupplier FLAG_0 = new FlagSupplier(0);
   public static final FlagSupplier FLAG_1 = new FlagSupplier(1);
   public static final FlagSupplier FLAG_2 = new FlagSupplier(2);
   public static final FlagSupplier FLAG_3 = new FlagSupplier(3);
   public static final FlagSupplier FLAG_4 = new FlagSupplier(4);
   public static final FlagSupplier FLAG_5 = new FlagSupplier(5);
   public static final FlagSupplier FLAG_6 = new FlagSupplier(6);
   public static final FlagSupplier FLAG_7 = new FlagSupplier(7);
   public static final FlagSupplier FLAG_8 = new FlagSupplier(8);
   public static final FlagSupplier FLAG_9 = new FlagSupplier(9);
   public static final FlagSupplier FLAG_10 = new FlagSupplier(10);
   public static final FlagSupplier FLAG_11 = new FlagSupplier(11);
   public static final FlagSupplier FLAG_12 = new FlagSupplier(12);
   public static final FlagSupplier FLAG_13 = new FlagSupplier(13);
   public static final FlagSupplier FLAG_14 = new FlagSupplier(14);
   public static final FlagSupplier FLAG_15 = new FlagSupplier(15);
   public static final FlagSupplier FLAG_16 = new FlagSupplier(16);
   /**
    * Selects the branch in get. Values above 15, including 16 for FLAG_16, fall through to the
    * default Long read.
    */
   public final int index;

   public FlagSupplier(int index) {
      this.index = index;
   }

   public static final boolean isOnMainThread() {
      // myLooper returns null on a thread without a looper, so such threads report false.
      return Looper.myLooper() == Looper.getMainLooper();
   }

   @Override
   public final Object get() {
      Boolean value;
      Long longValue;
      List flags;
      // Touches the flag registry so that it is initialised before any flag is read.
      flags = AnalyticsFlags.ALL_FLAGS;
      switch (this.index) {
         case 0:
            s3_2.b.zza();
            value = (Boolean)u3_2.a.b();
            // Unboxing here throws NullPointerException if the flag yields null, so the boolean
            // cases never return null.
            value.booleanValue();
            return value;
         case 1:
            s3_2.b.zza();
            value = (Boolean)u3_2.g.b();
            value.booleanValue();
            return value;
         case 2:
            s3_2.b.zza();
            value = (Boolean)u3_2.f.b();
            value.booleanValue();
            return value;
         case 3:
            I2.b.zza();
            // Casting to int drops the high 32 bits of the Long, so 4294967297 becomes 1 and
            // 2147483648 becomes -2147483648. Cases 6, 11, 12 and 13 narrow the same way.
            return (int)(((Long)K2_2.F.b()).longValue());
         case 4:
            s3_2.b.zza();
            value = (Boolean)u3_2.e.b();
            value.booleanValue();
            return value;
         case 5:
            s3_2.b.zza();
            value = (Boolean)u3_2.b.b();
            value.booleanValue();
            return value;
         case 6:
            I2.b.zza();
            return (int)(((Long)K2_2.h.b()).longValue());
         case 7:
            s3_2.b.zza();
            value = (Boolean)u3_2.j.b();
            value.booleanValue();
            return value;
         case 8:
            s3_2.b.zza();
            value = (Boolean)u3_2.k.b();
            value.booleanValue();
            return value;
         case 9:
            X2.b.a.zza();
            value = (Boolean)Z2_2.a.b();
            value.booleanValue();
            return value;
         case 10:
            d3_2.b.a.zza();
            value = (Boolean)f3_2.a.b();
            value.booleanValue();
            return value;
         case 11:
            I2.b.zza();
            return (int)(((Long)K2_2.w.b()).longValue());
         case 12:
            I2.b.zza();
            return (int)(((Long)K2_2.A.b()).longValue());
         case 13:
            I2.b.zza();
            return (int)(((Long)K2_2.B.b()).longValue());
         case 14:
            I2.b.zza();
            // This is the only case that returns a String. The cast throws ClassCastException if
            // the flag holds another type.
            return (String)K2_2.I.b();
         case 15:
            I2.b.zza();
            longValue = (Long)K2_2.t.b();
            // As in the boolean cases, unboxing rejects a null value before it is returned as a
            // Long.
            longValue.longValue();
            return longValue;
         default:
            I2.b.zza();
            longValue = (Long)K2_2.J.b();
            longValue.longValue();
            return longValue;
      }
   }
}
