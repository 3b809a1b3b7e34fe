package unnamed;

/**
 * Stand-in for the host's sign-in listener.
 */
public interface LoginListener {
    void onLogin(AccountManager.LoginResult result);

    void onLogout();

    void onUserInfoUpdate(int what, Object data);
}
