package unnamed;

/**
 * Stand-in for the host's account service entry: the one AccountManager.
 */
public class AccountManager2 extends AccountManager {
    private static final AccountManager2 instance = new AccountManager2();

    public static AccountManager2 getInstance() {
        return instance;
    }
}
