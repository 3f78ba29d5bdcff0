/*
 * Wraps a Play services API client whose c() checks availability first, then either submits one
 * call or returns a task that has already failed. The static block builds the shared API
 * descriptor once, and the constructor passes it to the superclass. The constructor also stores
 * the context and availability checker that c() reads.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetApiClient extends com.google.android.gms.common.api.f implements o1.a_2 {
    public final Context context;
    public final s1.g_2 availability;
    public static final zx API;

    static {
        e2.e_2 converter = new e2.e_2(17);
        ApiFactory factory = new ApiFactory(0);
        API = new zx("AppSet.API", factory, converter);
    }

    public AppSetApiClient(Context context, s1.g_2 availability) {
        super(context, API, com.google.android.gms.common.api.b_2.g, com.google.android.gms.common.api.e_2.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task c() {
        // The check is given the context and a fixed number. Only a result of 0 goes on to the
        // call; any other value takes the failure path below.
        int availabilityResult = availability.d(context, 212800000);
        if (availabilityResult == 0) {
            S1.e_2 builder = new S1.e_2();
            builder.e = new s1.d_2[] {o1.d_2.a};
            O2.f callback = new O2.f(this);
            builder.d = callback;
            builder.b = false;
            builder.c = 27601;
            // The builder's fields are copied into a second instance, and that instance is what
            // gets submitted. The callback set on builder.d wraps this client.
            S1.e_2 call = new S1.e_2(builder, (s1.d_2[]) builder.e, builder.b, builder.c);
            return b(0, call);
        }
        // A non-zero availability result comes back asynchronously as a failed task carrying an
        // ApiException, rather than being thrown to the caller.
        Status status = new Status(17, null);
        return Tasks.forException(new ApiException(status));
    }
}
