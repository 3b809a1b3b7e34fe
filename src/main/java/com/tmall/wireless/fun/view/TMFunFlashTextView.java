/*
 * Draws one line of text centred in the view as two-character blocks that fade in one after
 * another and then fade out together, and hides the view three seconds after they start. Each time
 * onSizeChanged runs, and each time the view becomes visible after it has a width, the blocks are
 * rebuilt from mText, every block's two animators are started, a hide is posted for 3000 ms later,
 * and the reDraw loop begins. The loop invalidates every 60 ms while the view is visible, so
 * onDraw paints each block at the alpha its animators last set. onDetachedFromWindow cancels the
 * animators and empties the block list.
 */
package com.tmall.wireless.fun.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class TMFunFlashTextView extends View {
	private Context mContext;
	private List<TextBlock> mTextBlockList = new ArrayList<TextBlock>();
	private String mText;
	/**
	 * Size in pixels that is copied into each TextBlock's paints when the block is built, so
	 * changing it only affects blocks built afterwards.
	 */
	public int mTextSize;
	private Paint mTextPaint;
	/**
	 每个文字块的出现次序，决定其渐显动画的延迟
	 */
	private int stageArray[] = new int[] {2, 3, 0, 1, 3, 1, 0, 2};
	
	
	public TMFunFlashTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public TMFunFlashTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TMFunFlashTextView(Context context) {
		this(context, null);
	}
	
	private void init(Context context) {
		mContext = context;
		mTextSize = UiHelper.dpToPxTruncated(context, 20.0f);
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setColor(Color.WHITE);
		mText = "已为你开启一键优化";
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		initTextBlock(w, h);
		if (mTextBlockList != null && mTextBlockList.size() > 0) {
			for (int i = 0; i < mTextBlockList.size(); i++) {
				mTextBlockList.get(i).start();
			}
		}
		// 3000 ms matches the end of every block's fade-out (2800 ms delay plus 200 ms duration),
		// and leaving VISIBLE also ends the reDraw loop.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.GONE);
			}
		}, 3000);
		
		reDraw();
	}
	
	private void  initTextBlock(int w, int h) {
		if (mTextBlockList == null) {
			mTextBlockList = new ArrayList<TextBlock>();
		} else {
			mTextBlockList.clear();
		}
		// Horizontal start that centres the measured width of the whole string: w 400 and text
		// width 180 give left 110, and each block then advances left by its own measured width.
		float left = (w - measureTextLength(mText)) / 2;
		// Baseline that puts the text's vertical middle on h / 2: ascent is negative, so ascent
		// -18 and descent 5 with h 100 give 50 + 6.5 = 56.5.
		float top = h / 2 - (mTextPaint.ascent() + mTextPaint.descent()) * 0.5f;
		// Each block holds two characters, and the last may hold one. The default 9-character text
		// gives 5 blocks. stageArray has 8 entries, and blocks past the eighth reuse it from the
		// start.
		int blockCount = (int) Math.ceil(mText.length() / 2f);
		TextBlock block;
		String temp;
		for (int i = 0; i < blockCount; i++) {
			// Only the last block of an odd-length text takes this branch: a length of 9 at i = 4
			// gives 10 > 9, so the block is substring(8, 9).
			if (i * 2 + 2 > mText.length()) {
				temp = mText.substring(i * 2, mText.length());
			} else {
				temp = mText.substring(i * 2, i * 2 + 2);
			}
			// The stage sets the block's fade-in delay to (stage + 1) * 200 ms, so with stages 0
			// to 3 the blocks appear between 200 and 800 ms.
			block = new TextBlock(temp, left, top, stageArray[i % stageArray.length]);
			left += measureTextLength(temp);
			mTextBlockList.add(block);
		}
	}
	
	/**
	 * Only stores the text, which takes effect at the next rebuild; it must not be null, because
	 * initTextBlock calls length() on it.
	 */
	public void setText(String text) {
		mText = text;
	}
	
	private float measureTextLength(String text) {
		return mTextPaint.measureText(text);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTextBlockList != null && mTextBlockList.size() > 0) {
			for (int i = 0; i < mTextBlockList.size(); i++) {
				mTextBlockList.get(i).draw(canvas);
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		if (visibility == View.VISIBLE) {
			// Before the first layout the width is 0, so nothing starts here and onSizeChanged
			// starts the animation instead.
			if (getWidth() > 0) {
				initTextBlock(getWidth(), getHeight());
				if (mTextBlockList != null && mTextBlockList.size() > 0) {
					for (int i = 0; i < mTextBlockList.size(); i++) {
						mTextBlockList.get(i).start();
					}
				}
				postDelayed(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.GONE);
					}
				}, 3000);
				reDraw();
			}
		}
		super.onVisibilityChanged(changedView, visibility);
	}
	
	/**
	 * One piece of text at a fixed baseline position, drawn with a white paint and a black shadow
	 * paint whose alphas are driven by two animators.
	 */
	class TextBlock {
		public String text;
		Paint textPaint;
		Paint shadowPaint;
		ValueAnimator fadeInAnimator;
		ValueAnimator fadeOutAnimator;
		float left = 0f;
		float top = 0f;
		
		public TextBlock(String text, float left, float top, int stage) {
			this.text = text;
			this.left = left;
			this.top = top;
			
			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setTextSize(mTextSize);
			textPaint.setColor(Color.WHITE);
			textPaint.setAlpha(0);
			
			shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			shadowPaint.setTextSize(mTextSize);
			shadowPaint.setColor(Color.BLACK);
			shadowPaint.setAlpha(0);
			
			fadeInAnimator = ValueAnimator.ofInt(0, 255);
			fadeInAnimator.setDuration(200);
			// Stage 2 waits 600 ms and then fades in over 200 ms.
			fadeInAnimator.setStartDelay((stage + 1) * 200);
			fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					textPaint.setAlpha((Integer) animation.getAnimatedValue());
					// The shadow stays at 30% of the text alpha: 255 gives 76.
					shadowPaint.setAlpha((int) ((Integer) animation.getAnimatedValue() * 0.3f));
				}
			});
			
			fadeOutAnimator = ValueAnimator.ofInt(255, 0);
			fadeOutAnimator.setDuration(200);
			// This animator is started together with the fade-in, so it is this delay that holds
			// the fade-out until after every fade-in has ended by 1000 ms.
			fadeOutAnimator.setStartDelay(2800);
			fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					textPaint.setAlpha((Integer) animation.getAnimatedValue());
					shadowPaint.setAlpha((int) ((Integer) animation.getAnimatedValue() * 0.3f));
				}
			});
		}
		
		public void draw(Canvas canvas) {
			// The shadow goes first, 2 px right and down, so the text is painted over it.
			canvas.drawText(text, left + 2, top + 2, shadowPaint);
			canvas.drawText(text, left, top, textPaint);
		}
		
		public void start() {
			fadeInAnimator.start();
			fadeOutAnimator.start();
		}
		
		public void cancel() {
			fadeInAnimator.cancel();
			fadeOutAnimator.cancel();
		}
	}
	
	/**
	 * Draws now and posts another call 60 ms later; the chain stops at the first check that finds
	 * the view no longer VISIBLE.
	 */
	public void reDraw() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if(getVisibility() == View.VISIBLE) {
					reDraw();
				}
				
			}
		}, 60);
		invalidate();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mTextBlockList != null&& mTextBlockList.size() > 0){
			for(int i = 0 ; i < mTextBlockList.size() ; i++){
				mTextBlockList.get(i).cancel();
			}
			mTextBlockList.clear();
		}
	}
}
