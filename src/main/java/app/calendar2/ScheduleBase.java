package app.calendar2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.appset.DispatchRunnable;
import app.ui.glinput.RootUiHostView;
import widget.WidgetHost;

/**
 * Base view of the schedule: posts redraw requests to the handler and
 * receives layout changes through relayout().
 */
public abstract class ScheduleBase extends RootUiHostView implements WidgetHost
{
	public Handler handler;

    public ScheduleBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }
    
    public final void requestRedraw()
    {
        // This only posts, so any thread may call it; the work runs on the handler's thread.
        // handler must be assigned before the first call.
        handler.post(new DispatchRunnable(this, 11));
    }

    public abstract void relayout(int left, int top, int right, int bottom);
    
}
