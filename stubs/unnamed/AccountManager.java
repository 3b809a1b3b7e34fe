package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import server.FunServer;

/**
 * Stand-in for the host's sign-in service. It holds the server replacement's one seed user
 * ("loginUser" in stubs/server/seed.json), signed out at first; the login page stand-in signs that
 * user in. Listeners hear of each change on the main thread.
 */
public class AccountManager {
    private static boolean loggedIn;
    private static final List<LoginListener> listeners = new ArrayList<>();

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public static void login() {
        loggedIn = true;
        final LoginResult result = new LoginResult();
        for (final LoginListener l : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    l.onLogin(result);
                }
            });
        }
    }

    public static void logout() {
        loggedIn = false;
        for (final LoginListener l : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    l.onLogout();
                }
            });
        }
    }

    /** Forgets the session and the listeners, as a new start of the host app would. */
    public static void reset() {
        loggedIn = false;
        listeners.clear();
    }

    public void addLoginListener(LoginListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }

    /** The seed user; its fields are empty while signed out. */
    public AccountInfo2 getUserInfo() {
        AccountInfo2 info = new AccountInfo2();
        if (loggedIn) {
            JSONObject user = FunServer.get().loginUser();
            info.userId = user.optString("userId");
            info.userNick = user.optString("userNick");
            info.userLogo = user.optString("userLogo");
            info.avatarUrl = info.userLogo;
        }
        return info;
    }

    public AccountInfo getAccountInfo() {
        return getUserInfo();
    }

    public static class LoginResult {
        public int getCode() {
            return 0;
        }

        /** The signed-in user. */
        public AccountInfo getInfo() {
            return AccountManager2.getInstance().getUserInfo();
        }
    }
}
