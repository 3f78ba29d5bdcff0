/*
 * Draws the saturation/value square by multiplying a vertical white-to-black gradient with a
 * horizontal white-to-hue gradient, so the top-left is white, the top-right is the pure hue and
 * the bottom row is black.
 */
package net.jallanor.util.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picker's saturation/value square for the current hue: saturation grows to the right,
 * value falls to the bottom.
 */
public class ColorPickerSquareView extends View {
    public final Paint paint = new Paint();
    /**
     * An HSV triple: only the hue changes; saturation and value stay 1, so HSVToColor gives the
     * pure hue, e.g. hue 120 gives green.
     */
    public final float[] color = {1f, 1f, 1f};

    public ColorPickerSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        color[0] = hue;
        // Triggers onDraw, which rebuilds the gradients with the new hue.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Shaders are rebuilt on each draw from the measured size, so they follow resizes.
        Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(color), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
