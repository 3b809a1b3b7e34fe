/*
 * Sets up an offscreen OpenGL ES 2.0 context on a 1x1 pbuffer and offers two ways to filter an
 * image. The first way uses GL shader passes: loadBitmap uploads a bitmap into inputTexture, then
 * one of the render methods builds a program and binds that texture with the program's attributes
 * and uniforms. The second way uses the native "lwglfilter" library: setImage hands ARGB pixels to
 * native set, and getImage reads them back through native get. getImage relies on the image size
 * that setImage stored. Each native image call first makes this helper's EGL context current.
 * release tears the context down.
 */
package com.tmall.wireless.fun.imagefilter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.taobao.util.TaoLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import unnamed.FilterGeometry;
import unnamed.ShaderUtils;
import unnamed.VignetteParams;

@TargetApi(8)
public class SelrovelImageFilterHelper
{
	/**
	 * EGL handles created by initEgl and reused by resume, setImage, getImage and release to
	 * rebind or destroy the same context.
	 */
	private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private EGL10 egl;
    private EGLSurface eglSurface;
    // EGL_CONTEXT_CLIENT_VERSION attribute key
    private static int clientVersionAttrib;
    /**
     * imageWidth and imageHeight are stored by setImage and size getImage's buffer. inputTexture
     * comes from loadBitmap, and outputTexture comes from renderWithCurve.
     */
    private int imageWidth, imageHeight, inputTexture, outputTexture;
    /**
     * Locations from the program the most recent render method built. Each render method
     * overwrites them, and bindVertexAttributes reads them.
     */
    private int positionLocation, texCoordLocation, inputImageTextureLocation, vignetteStartLocation, vignetteEndLocation,
                colorMatrixLocation, toneCurveTextureLocation;

    static
    {
        // The library must be loaded before any of the native methods at the bottom of the class
        // are called.
        System.loadLibrary("lwglfilter");
        clientVersionAttrib = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    }

    public SelrovelImageFilterHelper()
    {
        this(true);
    }

    /**
     * With false, no context is created and the EGL fields stay null. The GLES20 calls in the load
     * and render methods then act on whatever context is current on the calling thread.
     */
    public SelrovelImageFilterHelper(boolean initOpenGLEnvironment)
    {
        if(initOpenGLEnvironment)
            initEgl();
    }

    public void loadBitmap(Bitmap bitmap1)
    {
        // createTexture leaves the new texture bound, so texImage2D uploads into inputTexture. Upload
        // errors are swallowed here.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        inputTexture = createTexture();
        try
        {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap1, 0);
        }
        catch(Throwable ignored) { }
    }
    
    /**
     * Links a fresh pass-through program on every call and leaves the texture, sampler and vertex
     * arrays set up. It issues no draw call itself.
     */
    public void renderPlain()
    {
        int program = ShaderUtils.createProgram(ShaderUtils.vertexShaderSource, ShaderUtils.passThroughFragmentSource);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputImageTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // Clears the target to a dark grey (0.13 per channel) with full alpha.
        GLES20.glClearColor(0.13F, 0.13F, 0.13F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);
        // The input image sits on texture unit 0, which matches the sampler value 0 set below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(inputImageTextureLocation, 0);
        bindVertexAttributes();
    }
    
    /**
     * Returns the id of the curve texture it creates on unit 1. filterIndex goes unchanged to
     * native setcurve. The vignette range comes from the VignetteParams fields.
     */
    public int renderWithCurve(int filterIndex, VignetteParams imageRenderParamter)
    {
        int program = ShaderUtils.createProgram(ShaderUtils.vertexShaderSource, ShaderUtils.vignetteToneCurveSource);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputImageTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        vignetteStartLocation = GLES20.glGetUniformLocation(program, "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(program, "vignetteEnd");
        toneCurveTextureLocation = GLES20.glGetUniformLocation(program, "toneCurveTexture");
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glClearColor(0.13F, 0.13F, 0.13F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(inputImageTextureLocation, 0);
        GLES20.glUniform1f(vignetteStartLocation, imageRenderParamter.vignetteStart);
        GLES20.glUniform1f(vignetteEndLocation, imageRenderParamter.vignetteEnd);
        // Unit 1 is made active before createTexture. The new texture therefore binds to
        // unit 1, where toneCurveTexture samples, and it stays bound while setcurve runs.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        outputTexture = createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        GLES20.glUniform1i(toneCurveTextureLocation, 1);
        setcurve(filterIndex);
        bindVertexAttributes();
        return outputTexture;
    }
    
    /**
     * Unlike renderWithCurve, this uses a fixed vignette range of 0.5 to 1.1 and passes
     * FilterGeometry.identityMatrix as colorMatrix. No curve texture is created.
     */
    public void renderColorMatrix()
    {
        int program = ShaderUtils.createProgram(ShaderUtils.vertexShaderSource, ShaderUtils.vignetteColorMatrixSource);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputImageTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        vignetteStartLocation = GLES20.glGetUniformLocation(program, "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(program, "vignetteEnd");
        colorMatrixLocation = GLES20.glGetUniformLocation(program, "colorMatrix");
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glClearColor(0.13F, 0.13F, 0.13F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(inputImageTextureLocation, 0);
        GLES20.glUniform1f(vignetteStartLocation, 0.5F);
        GLES20.glUniform1f(vignetteEndLocation, 1.1F);
        // Count 1 uploads a single 4x4 matrix, and false means it is not transposed.
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, FilterGeometry.identityMatrix);
        bindVertexAttributes();
    }
    
    /**
     * Must run after a render method has looked up and enabled positionLocation and
     * texCoordLocation for the current program.
     */
    private void bindVertexAttributes()
    {
        // Each vertex has two GL_FLOAT components, tightly packed (stride 0).
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, FilterGeometry.vertexPositions);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, FilterGeometry.textureCoords);
    }
    
    /**
     * Returns a new texture name that is left bound to GL_TEXTURE_2D on whichever texture unit is
     * active. Callers rely on this binding for the next upload.
     */
    private int createTexture()
    {
        int textures[] = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // ES 2.0 needs clamp-to-edge and no mipmaps to sample non-power-of-two images.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
    
    /**
     * Runs the steps in order: display, initialize, choose config, create context, create surface,
     * make current. Each step's errors are only logged, so later steps still run after a failure.
     */
    private void initEgl()
    {
        int version[] = new int[2];
        int numConfigs[] = new int[1];
        EGLConfig configs[] = new EGLConfig[1];
        egl = (EGL10)EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(eglDisplay, version);
        checkEglError("After eglInitialize", egl);
        // The attributes request 8-bit R, G, B and A, a pbuffer surface type (12339 = 1) and an ES
        // 2 renderable type (12352 = 4). The list ends with 12344, EGL_NONE.
        int configAttribs[] = {
            12324, 8, 12323, 8, 12322, 8, 12321, 8, 12339, 1,
            12352, 4, 12344
        };
        egl.eglChooseConfig(eglDisplay, configAttribs, configs, 1, numConfigs);
        checkEglError("After eglChooseConfig", egl);
        // Takes the first config that eglChooseConfig wrote.
        EGLConfig eglConfig = configs[0];
        // Asks for a client version 2 context to match the ES 2 renderable type requested in the
        // config.
        int contextAttribs[] = {
            clientVersionAttrib, 2, EGL10.EGL_NONE
        };
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);
        checkEglError("After eglCreateContext", egl);
        // 1x1 pbuffer surface
        int surfaceAttribs[] = {
            EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE
        };
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs);
        // EGL contexts are current per thread, so GL and native calls must come from the thread
        // that ran this.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        checkEglError("After eglMakeCurrent", egl);
    }

    /**
     * Rebinds the stored context and surface on the calling thread, then lets the native side
     * initialise through init.
     */
    public void resume()
    {
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        checkEglError("After eglMakeCurrent", egl);
        init();
    }

	/**
	 * Copies the bitmap into a packed ARGB int array with row stride equal to the width, then
	 * passes it to native set. For example, 640x480 gives 307,200 ints, about 1.2 MB. On
	 * OutOfMemoryError the image is not passed on, but imageWidth and imageHeight already hold the
	 * new size.
	 */
	public void setImage(Bitmap bitmap) {
		try {
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();

			int[] pix = new int[imageWidth * imageHeight];
			bitmap.getPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

			egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
			checkEglError("After eglMakeCurrent", egl);
			set(pix, imageWidth, imageHeight);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
	}

	/**
	 * nMethod is passed straight to native get. A nonzero return code is logged and yields null.
	 * If the ARGB_8888 bitmap runs out of memory, the code retries with ARGB_4444, which uses half
	 * the bytes per pixel. A second OutOfMemoryError propagates.
	 */
	public Bitmap getImage(int nMethod) {
		int[] pix = new int[imageWidth * imageHeight];
		int nRes = 0;
		Bitmap bm = null;
		egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
		checkEglError("After eglMakeCurrent", egl);
		nRes = get(pix, imageWidth, imageHeight, nMethod);
		if (0 != nRes) {
			TaoLog.Loge("LWGLIMG getImage", "error code" + nRes);
			bm = null;

		} else {
			try {
				bm = Bitmap.createBitmap(pix, imageWidth, imageHeight,
						Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				bm = Bitmap.createBitmap(pix, imageWidth, imageHeight,
						Bitmap.Config.ARGB_4444);
			}
		}

		return bm;
	}
	
    /**
     * Unbinds the context from the thread, lets the native side clean up with uninit, then
     * destroys the context and surface and terminates the display.
     */
    public void release()
    {
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        checkEglError("After eglMakeCurrent", egl);
        uninit();
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglTerminate(eglDisplay);
    }

    // Logs every pending EGL error until EGL_SUCCESS is returned
    private static void checkEglError(String prompt, EGL10 eglApi)
    {
        int error;
        // eglGetError returns and clears one error per call, so the loop drains every error that
        // is queued.
        while((error = eglApi.eglGetError()) != EGL10.EGL_SUCCESS) 
        	TaoLog.Loge("checkEglError", String.format("%s: EGL error: 0x%x", new Object[] {
                prompt, Integer.valueOf(error)
            }));
    }
    
    /**
     * The native entry points take ARGB int arrays with their dimensions.
     */
    private static native int set(int pixels[], int width, int height);
    private static native int get(int pixels[], int width, int height, int method);
    public static native void setcurve(int filterIndex);
    public static native void getpixels(int pixels[], int offset, int stride, int width, int height);
    public static native void put(int pixels[], int width, int height);
    private static native int init();
    private static native void uninit();
}
