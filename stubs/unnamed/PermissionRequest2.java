package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the host's runtime permission request: permissions already granted run onGranted
 * at once; otherwise it asks as the system dialog does (the rationale, "允许" / "拒绝").
 */
public class PermissionRequest2 {
    private final Activity activity;
    private final String[] permissions;
    private String rationale;
    private Runnable granted;
    private Runnable denied;

    private PermissionRequest2(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static PermissionRequest2 request(Activity activity, String[] permissions) {
        return new PermissionRequest2(activity, permissions);
    }

    public PermissionRequest2 rationale(String text) {
        rationale = text;
        return this;
    }

    public PermissionRequest2 onGranted(Runnable r) {
        granted = r;
        return this;
    }

    public PermissionRequest2 onDenied(Runnable r) {
        denied = r;
        return this;
    }

    public void start() {
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            granted.run();
            return;
        }
        // Unlike a real runtime permission request, nothing here asks Android. 允许 runs onGranted
        // while the permissions stay ungranted, and 拒绝 runs onDenied; with the system, Android
        // itself grants or refuses them.
        new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        granted.run();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        denied.run();
                    }
                }).show();
    }
}
