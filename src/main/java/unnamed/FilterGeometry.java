/*
 * Holds the fixed buffers the filter renderer draws with: a full-viewport quad, texture
 * coordinates that flip it upright, and a 4×4 identity. Each buffer is direct and in native byte
 * order, and is positioned at its first float.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The filter renderer's geometry: one quad over the viewport as a triangle strip, its texture
 * coordinates (the image's top row at the top), and the identity colour matrix.
 */
public class FilterGeometry {
    /**
     * Strip order bottom-left, bottom-right, top-left, top-right, which draws two triangles
     * covering clip space from −1 to 1.
     */
    public static final FloatBuffer vertexPositions = floats(-1, -1, 1, -1, -1, 1, 1, 1);
    /**
     * The v coordinate is inverted against the vertices, so the bitmap's first row, v = 0, lands
     * at the top of the screen.
     */
    public static final FloatBuffer textureCoords = floats(0, 1, 1, 1, 0, 0, 1, 0);
    public static final FloatBuffer identityMatrix = floats(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);

    private static FloatBuffer floats(float... values) {
        // Four bytes per float. A direct native-order buffer is what the graphics pipeline reads
        // without copying.
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds after the put, otherwise reads would start past the last value.
        b.put(values).position(0);
        return b;
    }
}
