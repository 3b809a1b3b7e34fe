package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the device's media store (authority "media"): a picture's Uri names a file of the
 * Pictures folder, and a query answers its columns (_data is the file's path).
 */
public class MediaProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        File file = new File(GalleryActivity.folder(), uri.getLastPathSegment());
        if (!file.isFile()) {
            return null;
        }
        String[] columns = projection == null ? new String[] {MediaStore.Images.Media.DATA} : projection;
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (MediaStore.Images.Media.DATA.equals(columns[i])) {
                row[i] = file.getAbsolutePath();
            } else if (MediaStore.Images.Media.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
