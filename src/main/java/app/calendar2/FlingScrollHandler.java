/*
 * Turns touch events into vertical scrolling, with a fling that continues after the finger lifts.
 * Down stops any fling and records the start point. Each move beyond the slop box sends the
 * vertical delta to the ScrollListener and stores it as the velocity. Up starts a thread on run if
 * the last move scrolled, and run keeps calling scrollBy with a velocity that shrinks by friction
 * each frame. The volatile scrolling flag is the handshake between the touch thread and the fling
 * thread; stopThread clears it and joins.
 */
package app.calendar2;

import android.view.MotionEvent;

import java.util.Calendar;
import java.util.Timer;

import color.ColorCallback;
import timing.TimerHolder;
import widget.TouchHandler;

public final class FlingScrollHandler implements Runnable, TouchHandler {

  public final TimerHolder tracker;
  public final int touchSlopX;
  public final int touchSlopY;
  public final ScrollListener listener;
  public int scrollX;
  public int scrollY;
  public float velocityX;
  public float velocityY;
  /**
   * Set only on up, and cleared by stopThread after a successful join.
   */
  public Thread scrollThread;
  public volatile boolean scrolling = false;
  /**
   * Frame period in milliseconds. friction is the velocity lost per frame, 2.0 for a 40 ms frame,
   * and run resets both to these values.
   */
  public long frameDelay = 40;
  public float friction = 40 * 0.05f;

  public FlingScrollHandler(int touchSlopX, int touchSlopY, ScrollListener listener) {
    this.touchSlopX = touchSlopX;
    this.touchSlopY = touchSlopY;
    this.tracker = new TimerHolder();
    this.listener = listener;
  }

  /**
   * Clearing the flag first lets the loop in run exit, so join returns within about one frame. If
   * the join is interrupted, the thread reference is kept.
   */
  public final void stopThread() {
    this.scrolling = false;
    try {
      Thread thread = this.scrollThread;
      if (thread != null) {
        thread.join();
        this.scrollThread = null;
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent motionEvent) {
    int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    if (actionMasked != MotionEvent.ACTION_DOWN) {
      TimerHolder timerHolder = this.tracker;
      if (actionMasked != MotionEvent.ACTION_UP) {
        if (actionMasked == MotionEvent.ACTION_MOVE) {
          int touchX = (int) x;
          int touchY = (int) y;
          int lastX = this.scrollX;
          // A move that stays strictly inside the slop box around the last accepted point scrolls
          // nothing and clears scrolling, so a following up starts no fling. The stored point does
          // not move.
          if (lastX - this.touchSlopX < touchX && touchX < lastX + this.touchSlopX) {
            int lastY = this.scrollY;
            if (lastY - this.touchSlopY < touchY && touchY < lastY + this.touchSlopY) {
              this.scrolling = false;
              return true;
            }
          }
          Timer timer = timerHolder.timer;
          if (timer != null) {
            timer.cancel();
            timerHolder.timer = null;
          }
          // Velocity is the distance of the last move in pixels, and only its y part is scrolled.
          // x only keeps the fling loop alive until it too decays to zero.
          float deltaX = touchX - this.scrollX;
          float deltaY = touchY - this.scrollY;
          this.scrollX = touchX;
          this.scrollY = touchY;
          this.velocityX = deltaX;
          this.velocityY = deltaY;
          this.listener.scrollBy((int) deltaY);
          this.scrolling = true;
        }
      } else {
        Timer timer2 = timerHolder.timer;
        if (timer2 != null) {
          timer2.cancel();
          timerHolder.timer = null;
        }
        if (this.scrolling) {
          Thread thread = new Thread(this);
          this.scrollThread = thread;
          thread.start();
        }
      }
    } else {
      stopThread();
      // Down also schedules a callback on the tracker with a 2000 ms argument. The first move past
      // the slop and the up both cancel it.
      ColorCallback callback = new ColorCallback(this, 11);
      TimerHolder timerHolder2 = this.tracker;
      timerHolder2.schedule(0L, 2000L, false, callback);
      this.scrollX = (int) x;
      this.scrollY = (int) y;
    }
    return true;
  }

  @Override // java.lang.Runnable
  public final void run() {
    long delay = 40;
    this.frameDelay = delay;
    this.friction = delay * 0.05f;
    while (this.scrolling) {
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      this.listener.scrollBy((int) this.velocityY);
      float speedX = this.velocityX;
      float speedY = this.velocityY;
      // Each speed moves toward zero by friction, then snaps to zero when it lies strictly between
      // minus friction and friction. With friction 2 and velocityY 10, the scrolls are 10, 8, 6, 4
      // and 2, then velocityY is zero: 30 pixels in all.
      if (speedX > 0.0f) {
        float slowedX = speedX - this.friction;
        this.velocityX = slowedX;
        speedX = slowedX;
      } else if (speedX < 0.0f) {
        float frictionX = this.friction;
        float slowedX = speedX + frictionX;
        this.velocityX = slowedX;
        speedX = slowedX;
      }
      float limitX = this.friction;
      float negativeLimitX = -limitX;
      if (negativeLimitX < speedX && speedX < limitX) {
        this.velocityX = 0.0f;
      }
      if (speedY > 0.0f) {
        float slowedY = speedY - this.friction;
        this.velocityY = slowedY;
        speedY = slowedY;
      } else if (speedY < 0.0f) {
        float frictionY = this.friction;
        float slowedY = speedY + frictionY;
        this.velocityY = slowedY;
        speedY = slowedY;
      }
      float limitY = this.friction;
      float negativeLimitY = -limitY;
      if (negativeLimitY < speedY && speedY < limitY) {
        this.velocityY = 0.0f;
      }
      if (this.velocityX == 0.0f && this.velocityY == 0.0f) {
        this.scrolling = false;
      } else {
        // Sleeping only for the remainder keeps frames about frameDelay apart even when scrollBy
        // is slow.
        long elapsed = Calendar.getInstance().getTimeInMillis() - timeInMillis;
        long delayLimit = this.frameDelay;
        if (elapsed < delayLimit) {
          try {
            Thread.sleep(delayLimit - elapsed);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
