/*
 * Wraps TMNetworkUtil for connection checks and sorts gateway error codes with plain string tests.
 * The four session methods all defer to isSessionInvalid, so changing its codes changes every one
 * of them. isBusinessError is a separate prefix test.
 */
package unnamed;

import android.content.Context;

import com.tmall.wireless.common.util.TMNetworkUtil;

/**
 * Network state, and what the gateway's error codes mean: session codes ask for a new login,
 * FAIL_BIZ codes are the server's own refusals.
 */
public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        return TMNetworkUtil.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return TMNetworkUtil.isWifiConnected(context);
    }

    public static boolean isSessionInvalid(String errorCode) {
        // The literal is the receiver of equals, so a null code gives false rather than throwing.
        return "FAIL_SYS_SESSION_EXPIRED".equals(errorCode) || "ERR_SID_INVALID".equals(errorCode);
    }

    public static boolean isSessionExpired(String errorCode) {
        return isSessionInvalid(errorCode);
    }

    public static boolean isLoginErrorCode(String errorCode) {
        return isSessionInvalid(errorCode);
    }

    public static boolean isLoginRequired(String errorCode) {
        return isSessionInvalid(errorCode);
    }

    public static boolean isBusinessError(String errorCode) {
        // The null check runs first. "FAIL_BIZ_X" gives true; null and "fail_biz" give false,
        // since startsWith is case-sensitive.
        return errorCode != null && errorCode.startsWith("FAIL_BIZ");
    }
}
