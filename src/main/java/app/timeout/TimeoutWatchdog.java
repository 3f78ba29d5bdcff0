package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The thread starts itself in the constructor; counting the latch down before timeoutMillis
 * elapses means onTimeout is never called.
 */
public final class TimeoutWatchdog extends Thread {
  public final CountDownLatch latch;
  public final long timeoutMillis;
  public boolean timedOut;
  public final WeakReference ref;

  public TimeoutWatchdog(TimeoutTarget timeoutTarget, long timeoutMillis) {
    // The target is held weakly, so the watchdog does not keep it alive; once the target is
    // collected, nobody is notified and timedOut stays false.
    this.ref = new WeakReference(timeoutTarget);
    this.timeoutMillis = timeoutMillis;
    this.latch = new CountDownLatch(1);
    this.timedOut = false;
    this.start();
  }

  // Notifies the target unless the latch is released in time; an interrupt counts as a timeout.
  @Override
  public final void run() {
    try {
      if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
        TimeoutTarget target = (TimeoutTarget) this.ref.get();
        if (target != null) {
          target.onTimeout();
          // This is set only after onTimeout returns.
          this.timedOut = true;
        }
      }
    } catch (InterruptedException e) {
      TimeoutTarget target = (TimeoutTarget) this.ref.get();
      if (target != null) {
        target.onTimeout();
        this.timedOut = true;
      }
    }
  }
}
