/*
 * Runs one text check request off the main thread and reports the outcome through Callbacks. A
 * pass calls checkPassTrySubmit. Any failure calls onKFCChecked, and a response with error code
 * -101 also calls showError. The submitting flag gates submit so only one check is in flight, and
 * every result path clears it. setCallbacks must be called before a result arrives, because
 * handleResult uses callbacks without a null check.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.model.ITMFunBaseCallbacks;

import unnamed.TextCheckRequest;
import unnamed.TextCheckResponse;

public class TMFunSubmitModel {
    private boolean submitting = false;
    private Callbacks callbacks;

    public interface Callbacks extends ITMFunBaseCallbacks {
        void checkPassTrySubmit();

        void onKFCChecked();
    }

    public void submit(String msg) {

        // 防止快速重复点击
        if (!submitting) {
            // Set before the task starts, so a second tap during the request is ignored until
            // handleResult resets it.
            submitting = true;
            new SubmitTask().execute(msg);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    final class SubmitTask extends TMAsyncTask<String, String, TextCheckResponse> {

        private SubmitTask() {
        }

        protected TextCheckResponse doRequest(String... params) {
            TextCheckRequest request = new TextCheckRequest();
            request.text = params[0];
            return request.sendRequest();
        }

        protected void handleResult(TextCheckResponse result) {

            super.onPostExecute(result);

            if (result == null || !result.isSuccess()) {

                // Reached for null and unsuccessful responses alike, before the null check below.
                callbacks.onKFCChecked();

                // 网络访问失败或者kfc服务不可用时所走的结果
                if (result == null) {
                    submitting = false;
                    return;
                }

                // 第一步网络返回成功，又获取了错误码
                String resultCode = result.getErrorCode();

                if ("-101".equals(resultCode)) {
                    callbacks.showError(result.getErrorMsg());
                }

                submitting = false;

                return;
            }

            callbacks.checkPassTrySubmit();

            submitting = false;
        }


        @Override
        protected Object doInBackground(Object[] objects) {
            // Bridges the raw Object signatures to the typed doRequest and handleResult.
            return doRequest((String[])objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleResult((TextCheckResponse)result);
        }
    }
}
