/*
 * Shows a loaded bitmap in a child ImageView and moves it with one-finger drag and two-finger
 * pinch zoom on a separate touch view, by applying a Matrix to the image. Child views are looked
 * up in onLayout, so a setImage call before the first layout only stores the bitmap, and bindViews
 * applies it later. Each gesture takes a snapshot in initialMatrix, and every move is computed
 * again from that snapshot rather than added up step by step.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.BitmapLoader;
import unnamed.ResourceIds17;

public final class TMPostImageCropView extends RelativeLayout {
    
    /**
     * Owned by this view: it is recycled when replaced or when recycleBitmap is called, so callers
     * must not use it after that.
     */
    private Bitmap bitmap;
    
    private int actionBarHeight;
    
    private ImageView imageView;

    private Matrix imageMatrix = new Matrix();;
    /**
     * The matrix at the start of the current drag or zoom; each move starts again from it.
     */
    private Matrix initialMatrix = new Matrix();
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();

    /**
     * Finger spacing when the second finger went down; it is the divisor for the zoom scale.
     */
    private float oldDistance = 1f;
    
    private static final int TOUCH_MODE_NONE = 0;
    private static final int TOUCH_MODE_DRAG = 1;
    private static final int TOUCH_MODE_ZOOM = 2;
    
    private int touchMode = TOUCH_MODE_NONE;
    
    public TMPostImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TMPostImageCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void recycleBitmap(){
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }
    public void setImage(String path){
        
        // Recycling first means only one decoded bitmap is held at a time.
        recycleBitmap();
        bitmap = BitmapLoader.loadBitmap(path, 720);
        
        if(imageView != null){
            imageView.setImageBitmap(bitmap);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, finding the views again, reattaching the same listener and
        // reading the action bar height again.
        bindViews();
    }
    private void bindViews(){
        
        imageView = ((ImageView)findViewById(ResourceIds17.Id.imv_content));
        if(bitmap != null) imageView.setImageBitmap(bitmap);
        
        View touchView = findViewById(ResourceIds17.Id.v_touch);
        
        touchView.setOnTouchListener(touchListener);
        
        actionBarHeight = (int) getResources().getDimension(ResourceIds17.Dimen.tm_fun_dm_postcreate_actionbar_height);
    }
    
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Starts from the image's current matrix, so a new drag continues from where
                    // the last gesture left the image.
                    imageMatrix.set(imageView.getImageMatrix());
                    initialMatrix.set(imageMatrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = TOUCH_MODE_DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = spacing(event);
                    // If the fingers are 10 px or closer, the mode stays drag and the zoom is not
                    // started.
                    if (oldDistance > 10f) {
                        // Taking the snapshot again here makes the zoom start from any drag
                        // already applied.
                        initialMatrix.set(imageMatrix);
                        calcMidPoint(midPoint, event);
                        touchMode = TOUCH_MODE_ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == TOUCH_MODE_DRAG) {
                        imageMatrix.set(initialMatrix);
                        // Applies the total offset from the start, not a step: a start of
                        // (100,200) and a current point of (130,180) shift the snapshot by
                        // (30,-20).
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY()
                                - startPoint.y);
                    } else if (touchMode == TOUCH_MODE_ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            imageMatrix.set(initialMatrix);
                            // Fingers 100 px apart at the start and 150 px apart now give scale
                            // 1.5 about the starting midpoint.
                            float scale = newDist / oldDistance;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // Lifting either finger ends the gesture; moves after that are ignored until the
                // next ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = TOUCH_MODE_NONE;
                    break;
            }
            // The matrix is pushed on every event, and returning true consumes the whole touch
            // sequence.
            imageView.setImageMatrix(imageMatrix);
            return true;
        }
    };
    
    private float spacing(MotionEvent event) {
        // Uses pointer indexes 0 and 1, so it is called only while two pointers are down (in
        // pointer-down, or in zoom mode, which pointer-up ends).
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    private void calcMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2f, y / 2f);
    }


    // The height spec is derived from the width spec plus room for two action bars.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // actionBarHeight is 0 until the first onLayout, so the first measure pass uses the width
        // spec alone.
        super.onMeasure(widthMeasureSpec, actionBarHeight * 2 + widthMeasureSpec);        
    }
    
    
}
