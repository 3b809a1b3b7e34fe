/*
 * Plain holder for a vignette's start and end distances and an optional matrix buffer, all public
 * and set by the constructor.
 */
package unnamed;

import java.nio.Buffer;

public class VignetteParams
{
	public Buffer	matrixBuffer;
	public float	vignetteStart;
	public float	vignetteEnd;

	public VignetteParams(float vignetteStart, float vignetteEnd, Buffer matrixBuffer)
	{
		this.vignetteStart = vignetteStart;
		this.vignetteEnd = vignetteEnd;
		this.matrixBuffer = matrixBuffer;
	}
}
