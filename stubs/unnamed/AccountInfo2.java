package unnamed;

/**
 * Stand-in for the host's user info (the same record as AccountInfo, with the avatar under its
 * other name).
 */
public class AccountInfo2 extends AccountInfo {
    public String avatarUrl;
}
