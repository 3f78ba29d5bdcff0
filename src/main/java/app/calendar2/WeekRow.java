/*
 * Shows one week of a month: a heading with the week's day range, then its EventItems stacked
 * below it. MonthView.addEvents fills items in start order and calls setBounds, which places each
 * item under the previous one, sets the row's height from them and makes them its children again.
 */
package app.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import net.jallanor.multiplecalendar.view.ScheduleView;
import widget.ViewNode;

public final class WeekRow extends ViewNode
{
    
    public final ScheduleView scheduleView;
    /**
     * Days of the month, both inclusive, e.g. 26 and 30 for a week cut at the month's end.
     */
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
        int rowHeight = (int) this.scheduleView.paints.textHeight * 2;
        // The cast truncates before doubling, so a text height of 31.6 gives 62.
        int itemIndex = 0;
        
        ArrayList list;
        while (true) {
            list = this.items;

            if (itemIndex >= list.size()) {
                break;
            }

            EventItem eventItem = (EventItem) list.get(itemIndex);
            
            // The right and bottom of this Rect are the width and 0; EventItem.setBounds ignores
            // the height it gets, so only the top and width count.
            Rect bounds = new Rect(left, top + rowHeight, width, 0);

            eventItem.setBounds(bounds.left, bounds.top, bounds.right - bounds.left, bounds.bottom - bounds.top);
            rowHeight += eventItem.getHeight();
            ++itemIndex;
        }
        // The given height is ignored. The height is the heading plus all items; with no items,
        // only the heading.
        super.setBounds(left, top, width, rowHeight);
        
        for (int i = 0; i < list.size(); ++i)
        {
            this.addChild((EventItem) list.get(i));
        }    

    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        final Rect bounds = this.getBounds();
        final int dateColumnWidth = (int) this.scheduleView.paints.sampleWidth;
        final String range = "" + this.startDay + "\uff5e" + this.endDay;
        final Paint.FontMetrics fontMetrics = this.dayPaint.getFontMetrics();
        // The range starts right of the date column, its top half a text line below the row's top.
        canvas.drawText(range, dateColumnWidth + bounds.left ,(int) this.scheduleView.paints.textHeight / 2 + bounds.top - fontMetrics.ascent ,this.dayPaint);
        
        int itemIndex = 0;
        while (true)
        {
            if (itemIndex >= this.items.size()) {
                break;
            }
            ((EventItem) this.items.get(itemIndex)).onDraw(canvas);
            ++itemIndex;
        }
    }

}
