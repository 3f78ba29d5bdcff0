package app.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import net.jallanor.multiplecalendar.view.ScheduleView;
import widget.ViewNode;

/**
 * One week: a range heading, then event items stacked below it.
 */
public final class WeekRow extends ViewNode
{
    
    public final ScheduleView scheduleView;
    public final int startDay;
    public final int endDay;    
    public final ArrayList items;
    public final Paint dayPaint;

    {
        this.items = new ArrayList();
    }

    public WeekRow(final ScheduleView scheduleView, final int startDay, final int endDay)
    {
        this.scheduleView = scheduleView;
        this.startDay = startDay;
        this.endDay = endDay;
        this.dayPaint = scheduleView.paints.dateTextPaint;

    }

    @Override
    public void setBounds(int left, int top, int width, int height)
    {
        this.clearChildren();

        // 見出し行（期間表示）の分を空けてから予定を並べる
        int n3 = (int) this.scheduleView.paints.textHeight * 2;
        int n5 = 0;
        
        ArrayList list;
        while (true) {
            list = this.items;

            if (n5 >= list.size()) {
                break;
            }

            EventItem eventItem = (EventItem) list.get(n5);
            
            // Bottom 0 gives a negative height, but EventItem.setBounds ignores it.
            Rect bounds = new Rect(left, top + n3, width, 0);

            eventItem.setBounds(bounds.left, bounds.top, bounds.right - bounds.left, bounds.bottom - bounds.top);
            n3 += eventItem.getHeight();
            ++n5;
        }
        // The given height is ignored. The height is the heading plus all items; with no items,
        // only the heading.
        super.setBounds(left, top, width, n3);
        
        for (int n6 = 0; n6 < list.size(); ++n6)
        {
            EventItem eventItem2 = (EventItem) list.get(n6);
            this.addChild(eventItem2);
        }    

    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        final Rect bounds = this.getBounds();
        final int n2 = (int) this.scheduleView.paints.sampleWidth;
        final String s = "" + this.startDay + "\uff5e" + this.endDay;
        final Paint.FontMetrics fontMetrics = this.dayPaint.getFontMetrics();
        // The heading starts after the date column, half a line below the top.
        canvas.drawText(s, n2 + bounds.left ,(int) this.scheduleView.paints.textHeight / 2 + bounds.top - fontMetrics.ascent ,this.dayPaint);
        
        int n3 = 0;
        while (true)
        {
            final ArrayList items = this.items;
            if (n3 >= items.size()) {
                break;
            }
            ((EventItem) items.get(n3)).onDraw(canvas);
            ++n3;
        }
    }

}
