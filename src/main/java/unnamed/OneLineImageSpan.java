/*
 * Draws a bitmap span so its middle sits on the middle of the text's ascent–descent band, then
 * shifts it by an offset converted from dp once, at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image inside a line of text, centred on the text's height and then moved up by align dp
 * (a negative align moves it down).
 */
public class OneLineImageSpan extends ImageSpan {

    private final float mOffset;

    public OneLineImageSpan(Context context, Bitmap bitmap, float align) {
        super(context, bitmap);
        // Converted to pixels once. For example, align 2 at density 3 gives 6px.
        mOffset = align * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (descent + ascent) / 2 is the text's
        // centre. For example, ascent -30, descent 10 and an image 20 high give a top of y - 10 -
        // 10 - mOffset.
        float transY = y + (fm.descent + fm.ascent) / 2f - drawable.getBounds().height() / 2f - mOffset;
        // save and restore keep the translate from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
