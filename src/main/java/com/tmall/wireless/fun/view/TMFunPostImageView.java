/*
 * An image view, kept square by measuring its height with the width spec, that can clip its image
 * to a centred circle. In circle mode, setShapeType and onSizeChanged build two view-sized ARGB
 * bitmaps: a mask holding a filled circle, and an empty source bitmap. onDraw has the superclass
 * draw the image into the source bitmap, then on a saved layer draws the mask and composites the
 * source over it with SRC_IN, so only pixels inside the circle are kept. In rect mode, with no
 * drawable, or when either bitmap could not be allocated, drawing falls through to the superclass.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMFunPostImageView extends TMImageView {
	private Paint mCirclePaint;

	// src 即源，dst 即目标
	private Bitmap mDstBitmap = null;
	private Bitmap mSrcBitmap = null;
	private Canvas mSrcCanvas = null;

	private Rect mSrcInRect;
	private PorterDuffXfermode mSrcInPDX;

	static public final int TYPE_CIRCLE = 0;
	static public final int TYPE_RECT = 1;

	/**
	 * Any value other than TYPE_CIRCLE is drawn as a rectangle.
	 */
	private int mShapeType; // 图片形状类型。默认为矩形
	/**
	 * With SRC_IN only the mask's alpha decides what is kept, so this colour's alpha is what
	 * matters.
	 */
	private int mColor; // 用于makeDst形成目标位图

	public TMFunPostImageView(final Context context) {
		super(context);
		init();
	}

	public TMFunPostImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TMFunPostImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	// 初始化需要的变量
	private void init() {
		mShapeType = TYPE_RECT;
		mColor = Color.parseColor("#FFFFFF");
		mCirclePaint = new Paint();
		mSrcInPDX = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		mSrcInRect = new Rect(0, 0, 0, 0);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// 高度也按宽度测量，使视图保持正方形
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	// 用于设置图片形状的接口
	public void setShapeType(final int shapeType) {
		mShapeType = shapeType;
		// The mask and the offscreen source bitmap are rebuilt here and in onSizeChanged, and until
		// they exist onDraw draws unmasked. Before layout getWidth() is 0, so makeDst returns null.
		if (mShapeType == TYPE_CIRCLE) {
			if (mDstBitmap != null) {
				// The old bitmaps are recycled before they are replaced, because they are sized to
				// the previous dimensions.
				mDstBitmap.recycle();
			}
			mDstBitmap = makeDst(getWidth(), getHeight());
			if (mSrcBitmap != null) {
				mSrcBitmap.recycle();
			}
			mSrcBitmap = makeSrc(getWidth(), getHeight());
			if (mSrcBitmap != null) {
				mSrcCanvas = new Canvas(mSrcBitmap);
			}
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (mShapeType == TYPE_CIRCLE) {
			if (mDstBitmap != null) {
				mDstBitmap.recycle();
				mDstBitmap = null;
			}
			mDstBitmap = makeDst(w, h);
			if (mSrcBitmap != null) {
				mSrcBitmap.recycle();
				mSrcBitmap = null;
			}
			mSrcBitmap = makeSrc(w, h);
			if (mSrcBitmap != null) {
				mSrcCanvas = new Canvas(mSrcBitmap);
			}
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (mShapeType == TYPE_CIRCLE) {
			Drawable drawable = getDrawable();
			if (drawable == null) {
				super.onDraw(canvas);
			} else {
				int w = getWidth(), h = getHeight();
				// The left and top of the rect stay 0 from init, so both bitmaps are stretched
				// over the full view.
				mSrcInRect.right = w;
				mSrcInRect.bottom = h;
				if (mSrcCanvas == null || mSrcBitmap == null) {
					super.onDraw(canvas);
				} else {
					// The image is rendered offscreen so that it can be used as the SRC_IN source
					// instead of landing straight on the view.
					super.onDraw(mSrcCanvas);

					mCirclePaint.reset();
					mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
					mCirclePaint.setStyle(Paint.Style.FILL);
					// The separate layer makes SRC_IN composite against the mask alone, not
					// against whatever is already on the view's canvas.
					int sc = canvas.saveLayer(0, 0, w, h, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
					canvas.drawBitmap(mDstBitmap, null, mSrcInRect, mCirclePaint);
					mCirclePaint.setXfermode(mSrcInPDX);
					// Drawn second, so it keeps only the source pixels that fall where the mask
					// circle is opaque.
					canvas.drawBitmap(mSrcBitmap, null, mSrcInRect, mCirclePaint);
					mCirclePaint.setXfermode(null);
					canvas.restoreToCount(sc);
				}
			}
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * create a filled circle bitmap, use to mask src.
	 * 
	 * @param w width of the seeking bitmap
	 * @param h height of the seeking bitmap
	 * @return a masked bitmap in filled circle or NULL
	 */
	protected Bitmap makeDst(final int w, final int h) {
		Bitmap bm;
		Canvas c;
		if (w > 0 && h > 0) {
			try {
				bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				c = new Canvas(bm);
				Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
				p.setColor(mColor);
				// The radius is half the shorter side: 200 by 150 gives a circle of radius 75
				// centred at (100, 75).
				int i = w < h ? w / 2 : h / 2;
				c.drawCircle(w / 2, h / 2, i, p);
			} catch (OutOfMemoryError memory) {
				bm = null;
			}
		} else {
			bm = null;
		}
		return bm;
	}

	/**
	 * Returns an empty transparent bitmap of the view's size, or null when a size is not positive
	 * or allocation fails.
	 */
	protected Bitmap makeSrc(final int w, final int h) {
		Bitmap bm = null;
		if (w > 0 && h > 0) {
			try {
				bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError error) {
				// do nothing
			}
		}
		return bm;
	}

}
