/*
 * Fills its bounds with a rounded rectangle in one of ten list-card colors, chosen by position
 * when it is built. Each bounds change copies the bounds into a float rectangle, and draw paints
 * nothing until that has happened once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class CardBackgroundDrawable extends Drawable {

    private final Paint paint;
    private float radius;
    private RectF rectBounds;
    /**
     * Color resource ids indexed by the constructor's position, so position must be 0 to 9.
     */
    private int[] colors = {
            ResourceIds17.Color2.tm_fun_post_list_card_color1,
            ResourceIds17.Color2.tm_fun_post_list_card_color2,
            ResourceIds17.Color2.tm_fun_post_list_card_color3,
            ResourceIds17.Color2.tm_fun_post_list_card_color4,
            ResourceIds17.Color2.tm_fun_post_list_card_color5,
            ResourceIds17.Color2.tm_fun_post_list_card_color6,
            ResourceIds17.Color2.tm_fun_post_list_card_color7,
            ResourceIds17.Color2.tm_fun_post_list_card_color8,
            ResourceIds17.Color2.tm_fun_post_list_card_color9,
            ResourceIds17.Color2.tm_fun_post_list_card_color10
    };

    public CardBackgroundDrawable(Context context,int position){
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(context.getResources().getColor(colors[position]));
        // Corner radius of 2 dp in pixels, e.g. 4 px on a screen of density 2.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        if(rectBounds!=null){
            canvas.drawRoundRect(rectBounds,radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Ignored.
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter is set on the fill paint, so it tints the card color.
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the fill color's alpha is.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copied so draw can hand a RectF to drawRoundRect.
        rectBounds = new RectF(bounds);
    }
}
