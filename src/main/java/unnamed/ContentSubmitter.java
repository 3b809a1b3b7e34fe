/*
 * Runs a text pre-post check off the main thread and reports the outcome through a callback,
 * allowing only one check at a time. submit sets the busy flag and starts a task whose background
 * step turns the text into a request and returns its response. The post-execute step calls
 * onSuccess or onFailure, relays the message for error code -101 through onText, then clears busy.
 * The callback must be set before a result arrives.
 */
package unnamed;

import com.tmall.wireless.executor.task.TMAsyncTask;

public class ContentSubmitter {

    public SubmitCallback callback;
    public boolean busy = false;

    public void submit(String text) {
        // Calls made while a check is running are dropped, not queued.
        if (!busy) {
            busy = true;
            new SubmitTask().execute(text);
        }
    }

    public void setCallback(SubmitCallback callback) {
        this.callback = callback;
    }

    public interface SubmitCallback extends TextCallback {

        void onSuccess();

        void onFailure();
    }

    final class SubmitTask extends TMAsyncTask<String, String, PrePostCheckResponse> {

        private SubmitTask() {}

        @Override
        protected PrePostCheckResponse doInBackground(String... params) {
            PrePostCheckRequest request = new PrePostCheckRequest();
            request.text = params[0];
            return request.buildRequest();
        }

        @Override
        protected void onPostExecute(PrePostCheckResponse result) {
            super.onPostExecute(result);
            if (result != null && result.success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
                if (result == null) {
                    // Cleared here because the early return skips the reset at the end; leaving it
                    // set would block every later submit.
                    busy = false;
                    return;
                }
                String errorCode = result.getErrorCode();
                if ("-101".equals(errorCode)) {
                    callback.onText(result.getErrorMsg());
                }
            }
            busy = false;
        }

    }
}
