/*
 * Static bitmap helpers. Saving writes a file under a unique name in the app's pictures folder and
 * returns its path or null. createQRCode turns text into a black-and-white bitmap via the QR code
 * library. compress returns encoded bytes. blur runs two separable box passes over a copy of the
 * pixels. None of them changes the source bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Bitmap helpers: saving to an image file, QR codes, compressing to bytes, blurring.
 */
public class ImageHelper {
    /**
     * Writes the bitmap as a PNG into the app's pictures folder; the file's path, or null when it
     * could not be written.
     */
    public static String saveBitmapAsPng(Bitmap bitmap, Context context) {
        // PNG is lossless, so the quality of 100 has no effect on the output.
        return saveBitmap(bitmap, context, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * Writes the bitmap in the format and quality given into the app's pictures folder; the
     * file's path, or null when there is no bitmap or it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, Context context, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        // This is null while external storage is unavailable; the app's internal files folder is
        // used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result is not checked. If the folder cannot be made, opening the stream throws, and
        // null comes back from the catch.
        dir.mkdirs();
        // The nanosecond stamp keeps earlier saves from being overwritten. Every format other than
        // PNG gets the ".jpg" ending.
        File file = new File(dir, "fun_" + System.nanoTime() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * A size x size black-on-white QR code of the text, with a quiet zone of margin modules.
     */
    public static Bitmap createQRCode(String text, int size, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // UTF-8 lets text outside Latin-1 be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        // Throws WriterException when the text cannot be encoded, for example when it is too long
        // for a QR code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major order, y * size + x, as createBitmap expects with a stride of size.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** The bitmap's bytes in the format; null for no bitmap. */
    public static byte[] compress(Bitmap bitmap, Context context, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /**
     * A blurred copy: each pixel the mean of the (2 radius + 1) square around it, by a horizontal
     * then a vertical box pass.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass walks rows (step 1, next row w away); the second walks columns (step w,
        // next column 1 away).
        pixels = boxPass(boxPass(pixels, w, h, radius, 1, w), w, h, radius, w, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One box pass along lines: step is the distance between neighbours, lineStep between lines. */
    private static int[] boxPass(int[] in, int w, int h, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        // For rows there are h lines of w pixels; for columns, w lines of h pixels.
        int lines = step == 1 ? h : w;
        int length = step == 1 ? w : h;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels inside. With
                // radius 1, pixel 0 averages 2 values and inner pixels 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha positive; a signed shift would carry the sign
                    // bit.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                // Integer division rounds each channel mean down. Each channel stays within 0 to
                // 255, so the repacked fields do not overlap.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
