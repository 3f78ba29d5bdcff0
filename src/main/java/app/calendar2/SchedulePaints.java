/*
 * Builds every paint and size the schedule draws with, from the display density and the event
 * colors in ColorSettings. The event text, date and weekday paints share the configured text
 * color, and the background paint uses the configured back color. sampleWidth and textHeight,
 * measured from the event text paint, set the date column's width and the heading height used by
 * EventItem and WeekRow.
 */
package app.calendar2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import settings.ColorKey;
import settings.ColorSettings;

public final class SchedulePaints
{

    public final Paint eventTextPaint;
    public final float sampleWidth;
    public final float textHeight;
    public final Paint.FontMetrics fontMetrics;
    public final Paint whitePaint;
    public final Paint outlinePaint;
    public final Paint dateTextPaint;
    public final Paint eventBackPaint;
    public final Paint weekdayPaint;
    public final int padding;
    public final int textSize;
    public final int eventTextSize;
    public final int dateTextSize;
    public final int weekdayTextSize;
    
    public SchedulePaints(Context context)
    {        
        int textColor ,backColor;
        DisplayMetrics displayMetrics;

        displayMetrics = context.getResources().getDisplayMetrics();
        
        ColorSettings colorSettings = new ColorSettings(context);
        textColor = ColorSettings.getSetting(ColorKey.SCHEDULE_EVENT_TEXT).getValue();
        backColor = ColorSettings.getSetting(ColorKey.SCHEDULE_EVENT_BACK).getValue();
        
        // Sizes scale with density and are truncated, e.g. 20 at density 2.0 gives 40 px.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        eventTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        dateTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
        weekdayTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTextSize(textSize);
        whitePaint.setStrokeWidth(0.0F);
        
        // 白文字の縁取り用
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setTextSize(textSize);
        // A 16 px round-joined stroke draws a thick black edge around the glyphs; ImageItem paints
        // with it first and with the white paint over it, so the year number keeps a dark outline
        // on any image.
        outlinePaint.setStrokeWidth(16.0F);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setTextAlign(Paint.Align.LEFT);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        eventTextPaint = new Paint();
        eventTextPaint.setTextSize(eventTextSize);
        eventTextPaint.setColor(textColor);
        // Measured after the text size is set, so the width follows the density-scaled size.
        sampleWidth = this.eventTextPaint.measureText("\u3042\u3042\u3042");
        fontMetrics = this.eventTextPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        dateTextPaint = new Paint();
        dateTextPaint.setColor(textColor);
        dateTextPaint.setTextSize(dateTextSize);
        // EventItem uses this as its title paint for both the title and time lines, so its text
        // size sets the event card height.
        weekdayPaint = new Paint();
        weekdayPaint.setColor(textColor);
        weekdayPaint.setTextSize(weekdayTextSize);
        eventBackPaint = new Paint();
        eventBackPaint.setColor(backColor);
        
    }

}
