package unnamed;

/**
 * Stand-in for the host's signed-in user record.
 */
public class AccountInfo {
    public String userId;
    public String userNick;
    public String userLogo;

    public String getUserId() {
        return userId;
    }
}
