/*
 * Copies the asset's stream into memory in 8 KB chunks and returns the whole content as one array.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file bundled in the app's assets.
 */
public class ConfigCenterHelper {
    /** The file's bytes, or null when the assets hold no such file. */
    public static byte[] readFileContent(Context context, String fileName) {
        // try-with-resources closes the stream on every path; an IOException while reading, not
        // only while opening, also gives null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
