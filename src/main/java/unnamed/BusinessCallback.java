/*
 * Receives parsed responses on success, on failure and on completion.
 */
package unnamed;

public interface BusinessCallback {
    void onSuccess(ModelResponse response);
    void onFailure(ModelResponse response);
    void onFinish(ModelResponse response);
}
