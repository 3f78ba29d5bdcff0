/*
 * Draws a bitmap stretched to the item's width with a number right-aligned at its top, drawn
 * twice: first with the outline paint, then with the fill paint over it. The image must be set
 * before setBounds, which derives the scale and height from it.
 */
package app.calendar2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import widget.ViewNode;

public final class ImageItem extends ViewNode
{

    public Bitmap image;
    public float scale;
    public int number;
    public Paint numberPaint;
    public Paint.FontMetrics numberFontMetrics;
    public Paint outlinePaint;

    @Override
    public void setBounds(int left, int top, int width, int height)
    {
        // 幅に合わせて画像を拡大縮小し、高さを決める
        this.scale = (float) width / image.getWidth();
        // Height keeps the aspect ratio, e.g. a 200 by 150 bitmap at width 400 gets scale 2 and
        // height 300.
        super.setBounds(left, top, width, (int) (this.image.getHeight() * this.scale));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        Rect bounds;
        float width;
        
        bounds = getBounds();
        canvas.drawBitmap(image, null, bounds, null);
        
        String text = "" + number;

        width = numberPaint.measureText(text);
        float ascent = numberFontMetrics.ascent;
        canvas.drawText(text, bounds.right - width, (bounds.top - ascent), outlinePaint);
        canvas.drawText(text, bounds.right - width, (bounds.top - numberFontMetrics.ascent), numberPaint);
    }
}
