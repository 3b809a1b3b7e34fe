/*
 * Maps the device's primary ABI string to a coarse family: "x86" for ABIs starting with x86, "arm"
 * for ABIs starting with arm, otherwise "unsupport".
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class CpuAbiUtils {
    public static String getCpuArchitecture() {
        String arch = "unsupport";
        if (!TextUtils.isEmpty(Build.CPU_ABI)) {
            if (Build.CPU_ABI.startsWith("x86")) {
                arch = "x86";
            } else if (Build.CPU_ABI.startsWith("arm")) {
                arch = "arm";
            }
        }
        return arch.toLowerCase(Locale.US);
    }
}
