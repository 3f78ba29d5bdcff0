/*
 * A Handler whose behaviour depends on mode. In mode 2, messages with what 1 carry a PendingCall
 * result. handleMessage either delivers the value to the call's RequestQueue listener or clears
 * the queue's cancelling call and runs pending work, and it always releases the call's done latch.
 * Mode 3 routes dispatchMessage through dispatchMessageInternal. Any other mode uses the plain
 * Handler behaviour.
 */
package app.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.calls.MessagePayload;
import app.calls.PendingCall;
import app.callbacks.RequestQueue;
import app.listeners.ResultListener;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {
    public final int mode;

    /**
     * Mode 1 matches no special case, so both dispatchMessage and handleMessage keep the Handler
     * defaults.
     */
    public TaskHandler(Looper looper) {
        super(looper);
        this.mode = 1;
        Looper.getMainLooper();
    }
    public TaskHandler(Looper looper, int i) {
        super(looper);
        this.mode = i;
    }
    public TaskHandler(Looper looper, Handler.Callback callback, int i) {
        super(looper, callback);
        this.mode = i;
    }

    /**
     * This only calls the superclass, so mode 3 dispatches exactly as other modes unless a
     * subclass overrides this method.
     */
    public void dispatchMessageInternal(Message message) {
        super.dispatchMessage(message);
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message message) {
        if (this.mode != 3) {
            super.dispatchMessage(message);
        } else {
            dispatchMessageInternal(message);
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 2:
                // The cast happens before what is checked, so every message reaching a mode-2
                // handler must carry a MessagePayload in obj.
                MessagePayload payload = (MessagePayload) message.obj;
                int what = message.what;
                if (what == 1) {
                    PendingCall call = payload.call;
                    Object value = payload.values[0];
                    // For a call that is not cancelled there are three cases. If it is the queue's
                    // current call and the queue is not abandoned, the value is delivered. If it
                    // is not current but is the cancelling call, the queue is cleared and resumed.
                    // Otherwise nothing happens apart from releasing the latch.
                    if (!call.cancelled.get()) {
                        try {
                            RequestQueue dispatcher = call.queue;
                            if (dispatcher.currentCall != call) {
                                if (dispatcher.cancellingCall == call) {
                                    SystemClock.uptimeMillis();
                                    dispatcher.cancellingCall = null;
                                    dispatcher.runPending();
                                }
                            } else if (!dispatcher.abandoned) {
                                SystemClock.uptimeMillis();
                                dispatcher.currentCall = null;
                                ResultListener l = dispatcher.listener;
                                if (l != null) {
                                    // setValue is used when already on the main looper; from any
                                    // other looper the value goes through postValue instead.
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        l.setValue(value);
                                    } else {
                                        l.postValue(value);
                                    }
                                }
                            }
                        } finally {
                            // The finally releases threads waiting on done even if the listener
                            // throws. In that case the exception still propagates, and status is
                            // not set to 3.
                            call.done.countDown();
                        }
                    } else {
                        // A cancelled call never delivers its value; it can only release the queue
                        // if it was the call being cancelled.
                        CountDownLatch latch = call.done;
                        try {
                            RequestQueue queue = call.queue;
                            if (queue.cancellingCall == call) {
                                SystemClock.uptimeMillis();
                                queue.cancellingCall = null;
                                queue.runPending();
                            }
                        } finally {
                            latch.countDown();
                        }
                    }
                    call.status = 3;
                    return;
                }
                if (what != 2) {
                    return;
                }
                // getClass serves only as a null check, so a what 2 message with a null call
                // throws NullPointerException.
                payload.call.getClass();
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
