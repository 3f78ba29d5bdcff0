/*
 * Tracks one cancellation and an optional listener to notify about it, with all state guarded by
 * this object's monitor. cancel marks the handle as canceled and runs the listener outside the
 * lock while inProgress is true. setListener first waits for any such run to finish, then
 * immediately calls a newly set listener if cancellation has already happened.
 */
package app.locale;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class CancellationHandle {

    public boolean canceled;
    public boolean inProgress;
    public OnCancelListener listener;

    public final void cancel() {
        OnCancelListener listener;
        synchronized (this) {
            // A repeated call returns here, so cancel runs the listener at most once.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.inProgress = true;
            listener = this.listener;
        }
        if (listener != null) {
            try {
                // The listener runs outside the lock; inProgress is cleared and waiters are woken
                // even if it throws.
                listener.onCancel();
            } catch (Throwable e) {
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }

    public final void setListener(OnCancelListener listener) {
        synchronized (this) {
            waitForCancelFinishedLocked();
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    private void waitForCancelFinishedLocked() {
        while (this.inProgress) {
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

}
