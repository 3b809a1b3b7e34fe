package server;

/**
 * An error answer of the server replacement, sent as mtop's ret code ("FAIL_...::message").
 */
public class ApiError extends Exception {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
