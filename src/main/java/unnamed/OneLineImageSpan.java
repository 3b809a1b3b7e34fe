package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn in the middle of its line's text, moved down by offset pixels (1 for a
 * single line; a negative offset moves it further down, for the wider spacing of several lines).
 */
public class OneLineImageSpan extends ImageSpan {
    private final float offset;

    public OneLineImageSpan(Context context, Bitmap bitmap, float offset) {
        super(context, bitmap);
        this.offset = offset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float transY = y + (fm.descent + fm.ascent) / 2f - drawable.getBounds().height() / 2f - offset;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
