/*
 * Runs commands through one of three targets chosen by mode. Mode 0 posts to the Handler held by a
 * HandlerHolder, mode 1 wraps the command in RunnableWrapper and hands it to another Executor, and
 * any other mode posts directly to a Handler.
 */
package app.executor;

import app.handler.HandlerHolder;

import app.wrapper.RunnableWrapper;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int mode;
    public final Object target;

    public ExecutorAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // The target's type must match the mode, or the cast throws ClassCastException; the
        // constructor does not check this.
        switch (this.mode) {
            case 0:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                return;
            case 1:
                RunnableWrapper wrapper = new RunnableWrapper(command, 0);
                ((Executor) target).execute(wrapper);
                return;
            default:
                ((Handler) target).post(command);
                return;
        }
    }
}
