/*
 * Draws one line of text at a fixed position. It first paints a faint white box sized to the text
 * plus padding, then draws the text in the given color and alpha. All parameters are fixed in the
 * constructor, and the Paint is rebuilt on every onDraw.
 */
package app.imagecrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

public class LabelView extends View {
    public final String text;
    public final boolean underlined;
    /**
     * These are the left edge and baseline of the text in view coordinates, as drawText uses them.
     */
    public float x;
    public float y;
    public final int textSize;
    public final int color;
    /**
     * The 0–255 alpha applied to the text. It is set after setColor, which would otherwise replace
     * it with the color's own alpha.
     */
    public int alpha;

    public LabelView(Context context, String text, boolean underlined, int x, int y, int alpha, int color, int textSize) {
        super(context);
        this.text = text;
        this.underlined = underlined;
        this.x = x;
        this.y = y;
        this.color = color;
        this.alpha = alpha;
        this.textSize = textSize;
        Log.d("MyApplication ", "x " + this.x);
        Log.d("MyApplication ", "y " + this.y);
        Log.d("MyApplication ", "pSize " + this.textSize);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint;
        int padding = 5;
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        // Alpha 50 out of 255 makes the box roughly 20% opaque.
        textPaint.setAlpha(50);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setUnderlineText(underlined);
        // The font metrics give the box's vertical extent. top is negative (above the baseline)
        // and bottom is positive, so at y 100 with top -30 and bottom 8 the box runs from 65 to
        // 113, with 5 pixels of padding on each side.
        textPaint.getFontMetrics(fontMetrics);
        // Translucent background box behind the text
        canvas.drawRect(
                this.x - padding,
                this.y + fontMetrics.top - padding,
                this.x + textPaint.measureText(text) + padding,
                this.y + fontMetrics.bottom + padding,
                textPaint
        );
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        canvas.drawText(text, this.x, this.y, textPaint);

    }
}
