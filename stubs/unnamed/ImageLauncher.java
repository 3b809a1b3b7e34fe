package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the host's image launcher: it opens the device's gallery (ACTION_PICK, answered
 * with a media Uri) and the crop page ("com.android.camera.action.CROP", which writes the crop to
 * the given path). Their stand-ins are host.GalleryActivity and host.CropActivity.
 */
public class ImageLauncher {
    public static void openPicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*").setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCrop(Activity activity, int requestCode, Uri image, String savePath) {
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(image, "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath))).setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }
}
