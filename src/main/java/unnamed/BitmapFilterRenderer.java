/*
 * Draws a bitmap through the FilterRenderer filter pipeline, scaled to fit the GL surface with its
 * aspect ratio kept and centred. The bitmap is uploaded through filterHelper when the surface is
 * created, and again in onDrawFrame while bitmapChanged is set. onSurfaceChanged records the
 * surface size and calls updateViewport. updateViewport does nothing while viewportReady is true,
 * so a new surface size only takes effect after invalidateViewport or a bitmap change has cleared
 * that flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BitmapFilterRenderer extends FilterRenderer {
	/**
	 * 作色处理的bitmap
	 */
	private Bitmap bitmap;

	/**
	 * 图片的宽度
	 */
	private int imageWidth;

	/**
	 * 图片的高度
	 */
	private int imageHeight;

	/**
	 * opengl es 的视口的宽度
	 */
	private int viewportWidth;

	/**
	 * opengl es 的视口的高度
	 */
	private int viewportHeight;

	/**
	 * opengl es 的视口的x坐标
	 */
	private int viewportX;

	/**
	 * opengl es 的视口的y坐标
	 */
	private int viewportY;

	/**
	 * Surface的高度
	 */
	private int surfaceHeight;

	/**
	 * Surface的宽度
	 */
	private int surfaceWidth;

	/**
	 * Flag：标志Viewport是否有效
	 */
	private boolean viewportReady = false;

	/**
	 * Flag：标志Bitmap是否已经替换
	 */
	private boolean bitmapChanged = false;

	/**
	 * 创建Surface之后调用。
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Runs on the GL thread once the surface exists and uploads the bitmap that was given to
		// the constructor.
		filterHelper.loadBitmap(bitmap);
	}

	/**
	 * 绘制每一帧的数据。
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		// A bitmap swapped in by setBitmap is re-uploaded here, and the viewport is forced to
		// recompute because the new image may have a different aspect ratio.
		if (bitmapChanged) {
			filterHelper.loadBitmap(bitmap);
			viewportReady = false;
			updateViewport();
		}
		// The base class then draws the quad with the current filterType.
		super.onDrawFrame(gl);
	}

	/**
	 * 当Surface尺寸发生变化时调用。
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Kept so that updateViewport can fit the image against the surface.
		surfaceWidth = width;
		surfaceHeight = height;

		updateViewport();
	}

	/**
	 * 更新Viewport。
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void updateViewport() {
		// Example: surface 1080x1920 and image 800x600 give scaleX 0.74 and scaleY 0.3125, so the
		// viewport is 1080x810 at y (1920-810)/2 = 555, with bars above and below.
		if (!viewportReady) {
			float scaleX = imageWidth * 1.0f / surfaceWidth;
			float scaleY = imageHeight * 1.0f / surfaceHeight;

			// A larger scaleX means the image is relatively wider than the surface, so it fills
			// the full width and is centred vertically.
			if (scaleX > scaleY) {
				viewportWidth = surfaceWidth;
				viewportHeight = (int) (surfaceWidth * imageHeight * 1.0f / imageWidth);
				viewportX = 0;
				viewportY = Math.abs(surfaceHeight - viewportHeight) / 2;
			} else {
				// Otherwise the image fills the full height and is centred horizontally, leaving
				// bars left and right.
				viewportWidth = (int) (surfaceHeight * imageWidth * 1.0f / imageHeight);
				viewportHeight = surfaceHeight;
				viewportX = Math.abs(surfaceWidth - viewportWidth) / 2;
				viewportY = 0;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
				GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);

			viewportReady = true;
		}
	}

	/**
	 * 构造函数。
	 */
	public BitmapFilterRenderer(Bitmap bitmap) {
		// Passes false because onSurfaceCreated uploads this first bitmap anyway. The bitmap must
		// be non-null, since its size is read at once.
		applyBitmap(bitmap, false);
	}

	/**
	 * 替换要处理的Bitmap，并标记为已改变。
	 */
	public void setBitmap(Bitmap bitmap) {
		// Marks the bitmap as changed so that the next onDrawFrame re-uploads it and recomputes
		// the viewport.
		applyBitmap(bitmap, true);
	}

	/**
	 * 将bitmap 应用到 renderer 中
	 * 
	 * @param changed
	 *        if set true bitmap 已经改变，当切换图片时应该使用true
	 */
	private void applyBitmap(Bitmap bitmap, boolean changed) {
		this.bitmap = bitmap;
		// These dimensions are the only image input to the fit computed in updateViewport.
		imageWidth = this.bitmap.getWidth();
		imageHeight = this.bitmap.getHeight();
		bitmapChanged = changed;
	}

	/**
	 * 触发重新设置视口。
	 */
	public void invalidateViewport() {
		// Only clears the flag; the recomputation happens on the next onSurfaceChanged or bitmap
		// change.
		viewportReady = false;
	}
}
