/*
 * Holds GLSL ES sources for one vertex shader and three fragment shaders: a plain copy, a vignette
 * followed by a per-channel tone curve, and a vignette followed by a 4x4 colour matrix. Both
 * vignette shaders scale the RGB values by 1 - smoothstep(vignetteStart, vignetteEnd, d), where d
 * is the texture coordinate's distance from (0.5, 0.5). With start 0.4 and end 1.2, a corner pixel
 * at d ≈ 0.707 gets t = 0.384 and keeps about 0.67 of its brightness, while pixels within 0.4 of
 * the centre are unchanged. createProgram compiles and links a pair of these, returning 0 on any
 * failure.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.os.Build;
import android.taobao.util.TaoLog;

/**
 * 
 * 用于滤镜的GLES20着色器代码。
 * <p>
 * 用于存放着色器代码。 1 着色器源码 2 编译 3 linker
 *
 */
public abstract class ShaderUtils {
	/**
	 * Vertex Shader
	 */
	public static final String vertexShaderSource = "attribute vec4 position;" + "attribute vec4 inputTextureCoordinate;"
			+ "varying vec2 textureCoordinate;" + "void main()" + "{" + "\tgl_Position = position;"
			+ "\ttextureCoordinate = inputTextureCoordinate.xy;" + "}";

	/**
	 * Pass Fragment Shader
	 */
	public static final String passThroughFragmentSource = "varying highp vec2 textureCoordinate;"
			+ "uniform sampler2D inputImageTexture;" + "void main()" + "{"
			+ "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);" + "}";

	/**
	 * vignetteToneCurve Fragment Shader
	 */
	public static final String vignetteToneCurveSource = "varying highp vec2 textureCoordinate;"
			+ "uniform sampler2D inputImageTexture;" + "uniform sampler2D toneCurveTexture;"
			+ "uniform lowp float vignetteStart;" + "uniform lowp float vignetteEnd;" + "void main()" + "{"
			+ "\tlowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);"
			+ "\tlowp vec4 outputColor  = textureColor;"// start vignette
			+ "\tlowp float d \t\t   = distance(textureCoordinate, vec2(0.5,0.5));"
			+ "\tlowp vec3 rgb          = textureColor.rgb;"
			+ "\td = 1.0 - smoothstep(vignetteStart, vignetteEnd, d);" + "\trgb *= d;"
			+ "\toutputColor.rgb = rgb;"
			// end vignette
			// start color Curve
			+ "\tlowp float redCurveValue   = texture2D(toneCurveTexture, vec2(outputColor.r, 0.0)).r;"
			+ "\tlowp float greenCurveValue = texture2D(toneCurveTexture, vec2(outputColor.g, 0.0)).g;"
			+ "\tlowp float blueCurveValue  = texture2D(toneCurveTexture, vec2(outputColor.b, 0.0)).b;"
			+ "\toutputColor                = vec4(redCurveValue, greenCurveValue, blueCurveValue,outputColor.a);"
			// end color Curve
			+ "\tgl_FragColor = outputColor;" + "}";

	/**
	 * colorMatrix Fragment Shader
	 */
	public static final String vignetteColorMatrixSource = "varying highp vec2 textureCoordinate;"
			+ "uniform sampler2D inputImageTexture;" + "uniform lowp float vignetteStart;"
			+ "uniform lowp float vignetteEnd;" + "uniform lowp mat4  colorMatrix;" + "void main()" + "{"
			+ "\tlowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);"
			+ "\tlowp vec4 outputColor;"
			// start vignette
			+ "\tlowp float           d = distance(textureCoordinate, vec2(0.5,0.5));"
			+ "\tlowp vec3 rgb          = textureColor.rgb;"
			+ "\td = 1.0 - smoothstep(vignetteStart, vignetteEnd, d);" + "\trgb  *= d;"
			+ "\toutputColor  = vec4(rgb.r, rgb.g, rgb.b,1.0)*colorMatrix;"
			// end vignette
			+ "\tgl_FragColor = outputColor;" + "}";

	/**
	 * 编译Shader
	 * 
	 * @param type
	 *        GL_VERTEX_SHADER or GL_FRAGMENT_SHADER.
	 * @param source
	 *        source code of the accociate with GLES20. type
	 * @return if compileshader sucessfully return the handle of the accociate
	 *         with GLES20.type
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static int compileShader(int type, String source) {
		// glCreateShader returns 0 on failure. Nothing else then runs, and that 0 is returned.
		int result = GLES20.glCreateShader(type);
		if (result != 0) {
			GLES20.glShaderSource(result, source);
			GLES20.glCompileShader(result);
			// A one-element array receives the compile status written by glGetShaderiv.
			int[] compiles = new int[1];
			GLES20.glGetShaderiv(result, GLES20.GL_COMPILE_STATUS, compiles, 0);
			// 编译时发生错误时调用。
			if (compiles[0] == GLES20.GL_FALSE) {
				// Logs the shader type and the compiler's info log, then deletes the shader object
				// and returns 0 to signal failure.
				TaoLog.Loge("SelrovelOpenGLShaderUtils", "Could not compile shader " + type + ":");
				TaoLog.Loge("SelrovelOpenGLShaderUtils", GLES20.glGetShaderInfoLog(result));
				GLES20.glDeleteShader(result);
				result = 0;
			}
		}
		return result;
	}

	/**
	 * Compiles the vertex shader and then the fragment shader, attaches both to a new program and
	 * links it. The result is the program handle, or 0 if a compile, glCreateProgram or the link
	 * fails.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static int createProgram(String vertexSource, String fragmentSource) {
		// If the vertex shader fails, the method returns before the fragment shader is compiled.
		int vertextShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		if (vertextShader == 0) {
			return 0;
		}
		int pixelShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
		if (pixelShader == 0) {
			return 0;
		}

		int program = GLES20.glCreateProgram();
		if (program != 0) {
			GLES20.glAttachShader(program, vertextShader);
			GLES20.glAttachShader(program, pixelShader);
			GLES20.glLinkProgram(program);
			int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
			// A failed link is logged with the program's info log, and the program is deleted so
			// that 0 is returned.
			if (linkStatus[0] != GLES20.GL_TRUE) {
				TaoLog.Loge("SelrovelOpenGLShaderUtils", "Could not link program: ");
				TaoLog.Loge("SelrovelOpenGLShaderUtils", GLES20.glGetProgramInfoLog(program));
				GLES20.glDeleteProgram(program);
				program = 0;
			}
		}
		return program;
	}
}
