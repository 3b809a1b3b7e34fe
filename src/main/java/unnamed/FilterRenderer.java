/*
 * Base GL renderer that draws a four-vertex triangle-strip quad with the filter chosen by
 * filterType. The original-image and sketch types use their own helper passes. Every other type
 * goes through renderWithCurve, using vignette settings looked up by type in a map that the
 * constructor fills. Subclasses such as BitmapFilterRenderer supply the image and viewport and
 * call this onDrawFrame to draw.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;

import com.tmall.wireless.fun.imagefilter.SelrovelImageFilterHelper;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 滤镜Renderer抽象。
 */
public abstract class FilterRenderer implements GLSurfaceView.Renderer
{
	public static final int	FILTER_TYPE_ORIGINAL_IMAGE	= 0;
	public static final int	FILTER_TYPE_MEIBAI			= 1;
	public static final int	FILTER_TYPE_XIANLIAN		= 2;
	public static final int	FILTER_TYPE_HEIXIANXIAN		= 3;
	public static final int	FILTER_TYPE_JIFENG			= 4;
	public static final int	FILTER_TYPE_CHEMU			= 5;
	public static final int	FILTER_TYPE_FUGU			= 6;
	public static final int	FILTER_TYPE_LUOCHENG		= 7;
	public static final int	FILTER_TYPE_SKETCH			= 8;

	/**
	 * Read on every onDrawFrame, so a change applies from the next frame.
	 */
	public int				filterType					= 0;

	/**
	 * Shared with subclasses, which upload their bitmap through it before drawing.
	 */
	protected SelrovelImageFilterHelper	filterHelper	= new SelrovelImageFilterHelper(false);
	/**
	 * Keyed by filter type. The original and sketch types have no entry, because onDrawFrame never
	 * looks them up.
	 */
	private Map<Integer, VignetteParams> vignetteParams = new HashMap<Integer, VignetteParams>();

	public FilterRenderer()
	{
		// The arguments are vignetteStart, vignetteEnd and matrixBuffer, in the constructor's
		// order. None of these entries sets a matrix.
		vignetteParams.put(FILTER_TYPE_MEIBAI, new VignetteParams(0.4f, 1.2f, null));
		vignetteParams.put(FILTER_TYPE_XIANLIAN, new VignetteParams(0.4f, 1.2f, null));
		vignetteParams.put(FILTER_TYPE_HEIXIANXIAN, new VignetteParams(0.4f, 1.0f, null));
		vignetteParams.put(FILTER_TYPE_JIFENG, new VignetteParams(0.4f, 1.2f, null));
		vignetteParams.put(FILTER_TYPE_CHEMU, new VignetteParams(0.6f, 1.1f, null));
		vignetteParams.put(FILTER_TYPE_FUGU, new VignetteParams(0.5f, 1.1f, null));
		vignetteParams.put(FILTER_TYPE_LUOCHENG, new VignetteParams(0.1f, 0.95f, null));
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public void onDrawFrame(GL10 gl)
	{
		if (filterType == FILTER_TYPE_ORIGINAL_IMAGE)
		{
			filterHelper.renderPlain();
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		}
		else if (filterType == FILTER_TYPE_SKETCH)
		{
			filterHelper.renderColorMatrix();
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		}
		else
		{
			// A type with no map entry passes null here. The returned texture is deleted right
			// after the draw, so a texture is not left behind on every frame.
			int textureID = filterHelper.renderWithCurve(filterType, vignetteParams.get(filterType));
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
			GLES20.glDeleteTextures(1, new int[] { textureID }, 0);
		}
	}
}
