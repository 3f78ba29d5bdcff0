/*
 * Binder interface that hands a Status to its implementer through two separate callbacks.
 */
package app.callbacks;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatusReceived(Status status);

    void onStatusUpdated(Status status);
}
