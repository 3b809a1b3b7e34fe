/*
 * Drives a screen that lists the replies to one post and lets the user reply to the post or to a
 * reply, insert emoji, and delete or report replies. init resolves the post id from model data or
 * a routed intent, wires the list and the input bar, then calls onLoadMore, whose GetReplyTask
 * pages through replies using the cursor kept in mReplyPageParams. Tapping a row stores it in
 * mReplyPost and pre-fills a "回复@name: " prefix, which CommitReplyTask later strips while sending
 * that reply's id as parent. Delete and report go through a centred popup and their own async
 * tasks, and steps that need a login are handed off through sendMessage codes. mCommentVaryCount
 * keeps the net number of replies added and deleted so that commentVarysetResult can return it to
 * the calling screen.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.content.TMFunReplyAndLikerAdapter;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMListView.LoadMoreListener;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.EmojiLookup;
import unnamed.ExpressionPagerAdapter;
import unnamed.ExpressionPagerAdapter.ExpressionPageListener;
import unnamed.FetchRepliesRequest;
import unnamed.FetchRepliesResponse;
import unnamed.NavigatorHelper;
import unnamed.NetworkUtil;
import unnamed.Option;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.Post;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.ReplyToPostRequest;
import unnamed.ReplyToPostResponse;
import unnamed.Reply;
import unnamed.ReportReasonConfig;
import unnamed.ResourceIds17.Drawable2;
import unnamed.ResourceIds17.Id;
import unnamed.ResourceIds17.Layout2;
import unnamed.ResourceIds17.ResourceIds;
import unnamed.ResourceIds17.Style2;

/**
 * 帖子回复列表
 *
 */
public class TMPostCommentModel extends TMModel implements DialogInterface.OnCancelListener, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LoadMoreListener, ExpressionPageListener.ExpressionActionListener {
    private static final long serialVersionUID = -22085617898495001L;
    private static final int BINDER_ID = TMPostCommentModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostCommentModel.class.getSimpleName();
    /**
     * Codes passed to sendMessage: deleteReply sends 101 with the reply as payload, commitReply
     * sends 102, and the input tap and a session error in CommitReplyTask send 104.
     */
    public static final int MESSAGE_ENTER_POST_DEL = 101;
    public static final int MESSAGE_ENTER_POST_REPLY = 102;
    public static final int MESSAGE_ENTER_POST_PROFILE = 103;
    public static final int MESSAGE_EVENT_LOGIN_FOR_REPLY = 104;//登陆的信息
    public static final int MESSAGE_ENTER_VOICE_INPUT = 105;


    /**
     * Null means the next fetch asks for the first page. After a successful fetch it holds the
     * response's page info, whose resultLastValue becomes the cursor of the next request.
     */
    public PageInfo mReplyPageParams;
    /**
     * The first successful non-null page is assigned as the list itself, and later pages are
     * appended to it. The adapter is handed this list after every fetch.
     */
    public ArrayList<Reply> mReplyListDatas;
    /**
     * The reply being answered. It is set by a row tap or by the first-page jump to selectPos, and
     * it is cleared after a successful commit.
     */
    public Reply mReplyPost;
    public long mPostId;
    /**
     * -1 means no row is opened for reply once the first page arrives.
     */
    public int selectPos = -1;
    /**
     * When true, every fetch result raises the keyboard.
     */
    public boolean isCommentAction = false;
    public boolean mIsInternJump = false;
    /**
     * Goes up by one for each committed reply and down by one for each successful delete. For
     * example, two replies and one delete leave it at 1.
     */
    public int mCommentVaryCount = 0;
    /**
     * Created on the thread that builds the model. It is used for every 200 ms delayed selection
     * and keyboard step.
     */
    public Handler mMainHandler = new Handler();
    public ArrayList<Option> mReportReason;

    public TMListView mFooterListView;
    private View mFooterView;
    private GetReplyTask mGetReplyTask;
    private CommitReplyTask mCommitReplyTask;
    private ProgressDialog mProgressDialog;
    public TMFunReplyAndLikerAdapter mReplyAdapter;
    private ImageView mExpressionIcon;
    public View mLyExpression;
    public EditText mTextInput;
    private TextView mTxtvRepBtn;
    private ViewPager mExpressionVP;
    private CirclePageIndicator mPageIndicator;

    public TMPostCommentModel(TMActivity act) {
        super(act);
    }

    public void init() {
        // Model data takes priority; a missing value leaves mPostId at 0.
        Object objPostId = get("key_intent_post_id");
        if (null != objPostId) {
            mPostId = (Long) objPostId;
        }
        // Falls back to a routed "funComment" page and parses its feedId query parameter. A value
        // that does not parse leaves the id at 0, so the activity finishes below.
        if (mPostId < 1) {
            //router开发
            Intent intent = activity.getIntent();
            if (null != intent
                    && NavigatorHelper.matchesPage(intent, "funComment")) {
                String feedId = NavigatorHelper.getRawQueryParam(intent,
                        "feedId");
                try {
                    mPostId = Long.parseLong(feedId);
                } catch (NumberFormatException e) {// do nothing
                }
            }

        }
        if (mPostId < 1) {
            activity.finish();
        } else {

            Object objPos = get("key_intent_post_comment_position");
            if (null != objPos) {
                selectPos = (Integer) objPos;
            }

            Object objCommentAction = get("key_intent_post_comment_action");
            if (null != objCommentAction) {
                isCommentAction = (Boolean) objCommentAction;
            }

            // Read with a default of false, unlike the other two keys.
            Object objIntern = get("key_intent_post_post_interjump", false);
            if (null != objIntern) {
                mIsInternJump = (Boolean) objIntern;
            }

            mReplyAdapter = new TMFunReplyAndLikerAdapter(activity, this);

            mFooterListView = (TMListView) activity.findViewById(Id.ptr_post_list_view);
            mFooterListView.setAdapter(mReplyAdapter);
            mFooterListView.setOnItemClickListener(this);
            mFooterListView.setOnItemLongClickListener(this);
            // Auto load-more calls back into onLoadMore through the LoadMoreListener interface.
            mFooterListView.enableAutoLoadMore(activity, this);
            mFooterListView.loadMoreOnFail();

            mFooterView = activity.findViewById(Id.post_action_view);
            initReplyActionView(mFooterView);

            // Resets the cursor so that the first onLoadMore requests the first page.
            mReplyPageParams = null;
            onLoadMore();
        }
    }

    private void initReplyActionView(View view) {
        mExpressionIcon = (ImageView) view.findViewById(Id.post_icon);
        mExpressionIcon.setOnClickListener(this);
        mTxtvRepBtn = (Button) view.findViewById(Id.post_text_action);
        mTxtvRepBtn.setOnClickListener(this);
        mTextInput = (EditText) view.findViewById(Id.post_send_text);
        mTextInput.setOnClickListener(this);
        // Enter commits the reply on key-down. Returning true consumes that event so the EditText
        // does not handle it; other keys and key-up pass through.
        mTextInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean rst = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    commitReply();
                    rst = true;
                }
                return rst;
            }
        });
        // The emoji panel starts hidden and is toggled by the expression icon in onClick.
        mLyExpression = view.findViewById(Id.ly_expression);
        mLyExpression.setVisibility(View.GONE);

        mExpressionVP = (ViewPager) view.findViewById(Id.viewpager);
        mPageIndicator = (CirclePageIndicator) view.findViewById(Id.page_select);

        final ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(activity.getApplicationContext(), 5);
        mExpressionVP.setAdapter(adapter);

        mPageIndicator.setViewPager(mExpressionVP);
        // The dot radius is 3 dp converted to pixels; for example, a density of 2.0 gives a 6 px
        // radius.
        final float density = activity.getResources().getDisplayMetrics().density;
        mPageIndicator.setBackgroundColor(Color.TRANSPARENT);
        mPageIndicator.setRadius(3 * density);
        mPageIndicator.setPageColor(0xaa777777);
        mPageIndicator.setFillColor(0xffffffff);
        mPageIndicator.setStrokeWidth(0);
        // The listener receives this model as its ExpressionActionListener, so emoji taps arrive
        // at onExpressionSellected and the delete key arrives at onDelete.
        mPageIndicator.setOnPageChangeListener(new ExpressionPageListener(activity.getApplicationContext(), adapter.getPages(), this));
    }

    public void enableInputDialog() {
        // mTextInput is null when init finished the activity before the input bar was wired.
        if (mTextInput != null) {
            mTextInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mTextInput, 0);
        }
    }

    public void disableInputDialog() {
        if (mTextInput != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mGetReplyTask != null) {
            mGetReplyTask.cancel(true);
        }
        activity.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Positions outside the adapter's range are ignored.
        if (position >= 0 && position < mReplyAdapter.getCount()) {
            mLyExpression.setVisibility(View.GONE);
            mReplyPost = (Reply) mReplyAdapter.getItem(position);
            if (mReplyPost != null) {
                enableInputDialog();

                // For a replier named "Ann" this gives "回复@Ann: ", and the cursor is placed after
                // the trailing space.
                String tmp = String.format("回复@%s: ", mReplyPost.replierDisplayName);
                mTextInput.setText(tmp);
                mTextInput.setSelection(tmp.length());
                // Scrolling is delayed 200 ms after the keyboard is requested and is skipped if
                // the activity has been destroyed in the meantime.
                mMainHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (activity != null && !activity.isDestroy()) {
                            mFooterListView.setSelection(position);
                        }
                    }
                }, 200);
            }

            // 如果没有登录，就去登录
            AccountManager mAccountManager = AccountManager2.getInstance();
            // The login check runs after the pre-fill, whether or not the row held a reply.
            if (!mAccountManager.isLoggedIn()) {
                PageLauncher.openLogin(activity);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
        // An in-range long press returns true even when no popup is shown, so the press is
        // consumed either way.
        if (position >= 0 && position < mReplyAdapter.getCount()) {
            mLyExpression.setVisibility(View.GONE);
            disableInputDialog();

            final Reply post = (Reply) mReplyAdapter.getItem(position);
            // The popup opens only if the reply can be deleted or reported.
            if (null != post && (post.canDelete || post.canReport)) {
                showActionDialog(post);
            }
            return true;
        }
        return false;
    }

    private void showActionDialog(final Reply post) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View replyDialog = inflater.inflate(Layout2.tm_post_reply_report_dialog, null);

        /** 显示PopupWindow */
        final PopupWindow popWindow = new PopupWindow(replyDialog, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        // A background drawable is set so that outside touches, together with setOutsideTouchable,
        // dismiss the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(Style2.tm_FadeInAnimation);
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        Button reportBtn1 = (Button) replyDialog.findViewById(Id.report_reason1);
        Button reportBtn2 = (Button) replyDialog.findViewById(Id.report_reason2);
        Button deleteBtn = (Button) replyDialog.findViewById(Id.delete);
        Button cancelBtn = (Button) replyDialog.findViewById(Id.cancel);
        deleteBtn.setText(ResourceIds.tm_str_delete);
        cancelBtn.setText(ResourceIds.tm_str_cancel);

        // Reasons are loaded once from the config singleton and cached for later popups. If the
        // config returns null, the report buttons stay hidden and get no listeners.
        if (mReportReason == null) {
            ReportReasonConfig helper = ReportReasonConfig.getInstance();
            mReportReason = helper.getReplyReasons();
        }

        // 根据权限决定是否显示删除帖子和举报帖子
        if (post.canReport && mReportReason != null) {
            reportBtn1.setVisibility(View.VISIBLE);
            reportBtn2.setVisibility(View.VISIBLE);
            // The first two configured reasons fill the two buttons in order, and the listeners
            // below send the matching codes.
            reportBtn1.setText(mReportReason.get(0).text);
            reportBtn2.setText(mReportReason.get(1).text);
        } else {
            reportBtn1.setVisibility(View.GONE);
            reportBtn2.setVisibility(View.GONE);
        }

        // The cancel button stays visible in every case; only delete and the report buttons depend
        // on the reply's flags.
        if (!post.canDelete) {
            deleteBtn.setVisibility(View.GONE);
        }

        if (null != mReportReason) {
            reportBtn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both report buttons dismiss the popup and report; only the order of those
                    // two calls differs between them.
                    reportReply(post, mReportReason.get(0).code);
                    popWindow.dismiss();
                }
            });

            reportBtn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    reportReply(post, mReportReason.get(1).code);
                }
            });
        }

        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                deleteReply(post);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Sends a post action for one reply. On success only action 3, the value deleteReply passes,
     * removes the row and lowers mCommentVaryCount; any other action changes nothing on success.
     */
    class DeleteReplyTask extends TMAsyncTask<Post, String, PostActionResponse> {
        private int action;
        private Reply post = null;

        public DeleteReplyTask(Reply post, int action) {
            this.post = post;
            this.action = action;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PostActionResponse doInBackground(Post... params) {
            return sendRequest(params);
        }


        @Override
        protected void onPostExecute(PostActionResponse result) {
            handleResult(result);
        }

        /**
         * Called from doInBackground; the varargs are ignored and the request is built from the
         * post id and the stored reply.
         */
        protected PostActionResponse sendRequest(Post... params) {
            PostActionRequest request = new PostActionRequest(action);
            request.postId = mPostId;
            if (post != null) {
                request.replyId = post.replyId;
            }

            return request.sendRequest();
        }

        protected void handleResult(PostActionResponse result) {
            // onPostExecute delegates here, so the superclass hook is called from this method
            // instead.
            super.onPostExecute(result);

            // Results that arrive after the activity is destroyed are dropped.
            if (activity != null && !activity.isDestroy()) {

                if (result != null && result.success) {
                    switch (action) {
                        case 3:
                            mReplyAdapter.remove(post);
                            mReplyAdapter.notifyDataSetChanged();
                            mCommentVaryCount--;
                            break;
                        default:
                            break;
                    }

                } else {
                    // The generic failure text is replaced by the server's message when one is
                    // present. A null result, meaning no response, keeps the generic text.
                    String errorMsg = activity.getString(ResourceIds.tm_commit_post_detail_request_failed);
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        errorMsg = result.getErrorMsg();

                    }

                    TMToast.makeText(activity, 1, errorMsg, 1).show4();
                }
            }
        }
    }

    /**
     * Reports one reply with action 5 and the chosen reason code. Success only shows a toast and
     * leaves the list unchanged.
     */
    class ReportReplyTask extends TMAsyncTask<Post, String, PostActionResponse> {
        private Reply post = null;
        private String reason;

        ReportReplyTask(Reply post, String reason) {
            this.post = post;
            this.reason = reason;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PostActionResponse doInBackground(Post... params) {
            return sendRequest(params);
        }

        @Override
        protected void onPostExecute(PostActionResponse result) {
            handleResult(result);

        }

        protected PostActionResponse sendRequest(Post... params) {
            PostActionRequest request = new PostActionRequest(5);
            request.postId = mPostId;
            if (post != null) {
                request.replyId = post.replyId;
            }
            request.reasonCode = reason;

            return request.sendRequest();
        }

        protected void handleResult(PostActionResponse result) {
            super.onPostExecute(result);

            if (activity != null && !activity.isDestroy()) {

                if (result != null && result.success) {
                    TMToast.makeText(activity, activity.getResources().getString(ResourceIds.tm_str_post_report_success), Toast.LENGTH_SHORT).show4();

                } else {
                    String errorMsg = activity.getString(ResourceIds.tm_commit_post_detail_request_failed);
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        errorMsg = result.getErrorMsg();

                    }
                    TMToast.makeText(activity, 1, errorMsg, 1).show4();
                }
            }
        }
    }

    /**
     * Only replies flagged canReport are sent. There is no login check on this path.
     */
    public void reportReply(final Reply post, final String str) {

        if (post != null && post.canReport) {
            new ReportReplyTask(post, str).execute();
        }
    }

    /**
     * When the user is logged out, the reply is handed off with code 101 instead of being deleted.
     * When logged in, only replies flagged canDelete are deleted.
     */
    public void deleteReply(final Reply post) {

        if (!activity.accountManager.isLoggedIn()) {
            sendMessage(MESSAGE_ENTER_POST_DEL, post);
        } else if (post != null && post.canDelete) {
            new DeleteReplyTask(post, 3).execute();
        }
    }

    /**
     * Appends at the end of the text, not at the cursor.
     */
    public void appendVoiceInput(String text) {
        mTextInput.append(text);
    }

    /**
     * The trimmed text is only checked here. CommitReplyTask reads the field again when it builds
     * the request, and before the task starts a statistics event is logged with the post id.
     */
    public void commitReply() {
        String text = mTextInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, ResourceIds.tm_commit_post_detail_reply_empty, Toast.LENGTH_LONG).show();
        } else if (!activity.accountManager.isLoggedIn()) {
            sendMessage(MESSAGE_ENTER_POST_REPLY, null);
        } else {

            HashMap<String, Object> args = new HashMap<String, Object>();
            args.put("postId", mPostId);
            TMStaUtil.commitEvent("FeedDetail-Comment", args);

            mCommitReplyTask = new CommitReplyTask();
            mCommitReplyTask.execute();
        }
    }

    /**
     * 点击返回按钮的事件
     */
    public boolean onBackPressed() {
        // Consumes back only to close the emoji panel and restore the icon. It returns false
        // otherwise so the caller handles back itself.
        if (mLyExpression != null && mLyExpression.getVisibility() == View.VISIBLE) {
            mLyExpression.setVisibility(View.GONE);
            mExpressionIcon.setImageResource(Drawable2.tm_post_detail_expression_selector);
            return true;
        }
        return false;
    }

    /**
     * Returns RESULT_OK with the post id and the net reply change to the screen that opened this
     * one.
     */
    public void commentVarysetResult() {
        Intent intent = new Intent();
        intent.putExtra("intent_post_post_id", mPostId);
        intent.putExtra("key_intent_post_comment_vary", mCommentVaryCount);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Shows a cancellable progress dialog while a reply is sent, then inserts the new reply at the
     * top of the list.
     */
    final class CommitReplyTask extends TMAsyncTask<String, String, ReplyToPostResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(ResourceIds.tm_commit_post_detail_reply_progress);
        }

        @Override
        protected ReplyToPostResponse doInBackground(String... params) {
            return sendRequest(params);
        }

        @Override
        protected void onPostExecute(ReplyToPostResponse result) {
            handleResult(result);
        }

        protected ReplyToPostResponse sendRequest(String... params) {
            ReplyToPostRequest request = new ReplyToPostRequest();
            request.postId = mPostId;
            String reply = mTextInput.getText().toString().trim();

            // The parent id is set only while the text still contains the target's display name,
            // and the prefix is stripped only if the text starts with it. For example, "回复@Ann:
            // hi" sends parent = replyId with text "hi". A bare "回复@Ann:" loses its trailing space
            // to trim, so it does not match the prefix and is sent unchanged.
            if (mReplyPost != null && reply.contains(mReplyPost.replierDisplayName)) {
                request.parentId = mReplyPost.replyId;
                String tmp = String.format("回复@%s: ", mReplyPost.replierDisplayName);
                if (reply.startsWith(tmp)) {
                    reply = reply.substring(tmp.length());
                }
            }

            request.text = reply;

            return request.buildRequest();
        }

        protected void handleResult(ReplyToPostResponse result) {
            super.onPostExecute(result);

            if (activity != null && !activity.isDestroy()) {
                // The dialog is hidden before the result is checked, so it closes on both success
                // and failure.
                hideProgressDialog();

                if (result != null && result.success) {
                    disableInputDialog();
                    mLyExpression.setVisibility(View.GONE);
                    if (result.reply != null) {
                        // 刚发的reply，直接允许用户删除
                        result.reply.canDelete = true;
                        mReplyAdapter.addReplyListData(0, result.reply);
                        mTextInput.setText("");
                        mReplyPost = null;

                        mMainHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (activity != null && !activity.isDestroy() && mReplyListDatas != null && mReplyListDatas.size() > 0) {
                                    mFooterListView.setSelectionFromTop(0, 0);
                                }
                            }
                        }, 200);

                        // The count grows only when the response carried the new reply.
                        mCommentVaryCount++;

                    }
                } else {
                    String errorMsg = activity.getString(ResourceIds.tm_commit_post_detail_reply_failed);
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        errorMsg = result.getErrorMsg();
                        // A session error is checked only when an error message is present. It
                        // hands off with code 104 and returns without a toast.
                        if (NetworkUtil.isSessionInvalid(result.getErrorCode())) {//重新登录会去验证，需要将回调函数放到handler里面
                            sendMessage(MESSAGE_EVENT_LOGIN_FOR_REPLY, null);
                            return;
                        }
                    }

                    TMToast.makeText(activity, 1, errorMsg, 1).show4();
                }
            }
        }
    }

    /**
     * Fetches one page of replies and updates the list footer state. On the first page it also
     * performs the initial jump to a row or the keyboard.
     */
    final class GetReplyTask extends TMAsyncTask<Long, String, FetchRepliesResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FetchRepliesResponse doInBackground(Long... params) {
            return sendRequest(params);
        }

        @Override
        protected void onPostExecute(FetchRepliesResponse result) {
            handleResult(result);
        }

        protected FetchRepliesResponse sendRequest(Long... params) {
            FetchRepliesRequest request = new FetchRepliesRequest();
            request.postId = mPostId;
            // The cursor fields are set only after the first page; the first request keeps the
            // request's defaults.
            if (null != mReplyPageParams) {
                request.getPageParam().firstPage = false;
                request.getPageParam().next = true;
                request.getPageParam().value = mReplyPageParams.resultLastValue;
            }
            // 30 replies per page on every request.
            request.getPageParam().pageSize = 30;

            return request.buildRequest();
        }

        protected void handleResult(FetchRepliesResponse result) {
            super.onPostExecute(result);

            if (activity != null && !activity.isDestroy()) {
                boolean firstPage = false;
                if (result != null && result.success) {
                    mReplyPageParams = result.getPageParam();
                    // More pages are assumed when the page returned at least pageSize items. For
                    // example, 30 of 30 keeps load-more on, while 12, or a null list, finishes
                    // paging.
                    if (result.replies != null && result.replies.size() >= mReplyPageParams.pageSize) {
                        mFooterListView.loadMoreOnSuccessWithMore();
                    } else {
                        mFooterListView.loadMoreOnFinish();
                    }

                    // Taken from the response's page info, so only a response marked as the first
                    // page triggers the delayed jump below.
                    firstPage = mReplyPageParams.firstPage;
                    if (mReplyListDatas != null && result.replies != null) {
                        mReplyListDatas.addAll(result.replies);
                    } else if (result.replies != null) {
                        mReplyListDatas = result.replies;
                    }

                } else {
                    // On failure the cursor is left as it was, so a retry asks for the same page.
                    mFooterListView.loadMoreOnFail();
                }

                // The adapter is refreshed on failure as well, using whatever list is already
                // held.
                mReplyAdapter.setReplyListData(mReplyListDatas);
                // 评论，直接跳转到回复
                if (isCommentAction) {
                    enableInputDialog();
                }
                // 由评论列表页跳转到评论页设置该
                if (firstPage) {
                    // After 200 ms on a non-empty list, it opens a reply to row selectPos exactly
                    // as a tap does, with a further 200 ms before scrolling, or it scrolls to the
                    // top when no row was requested. An empty list raises the keyboard only when
                    // mIsInternJump is set.
                    mMainHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (activity != null && !activity.isDestroy()) {
                                if (mReplyListDatas != null && mReplyListDatas.size() > 0) {
                                    if (selectPos > -1) {
                                        mLyExpression.setVisibility(View.GONE);
                                        mReplyPost = (Reply) mReplyAdapter.getItem(selectPos);
                                        if (mReplyPost != null) {
                                            enableInputDialog();

                                            String tmp = String.format("回复@%s: ", mReplyPost.replierDisplayName);
                                            mTextInput.setText(tmp);
                                            mTextInput.setSelection(tmp.length());

                                            mMainHandler.postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (activity != null && !activity.isDestroy()) {
                                                        mFooterListView.setSelection(selectPos);
                                                    }
                                                }
                                            }, 200);
                                        }
                                    } else {
                                        mFooterListView.setSelectionFromTop(0, 0);
                                    }
                                } else if (mIsInternJump) {
                                    enableInputDialog();
                                }
                            }
                        }
                    }, 200);
                }

            }
        }
    }

    /**
     * The dialog is created once as indeterminate and cancellable, with this as its cancel
     * listener, and it ignores outside touches. Later calls reuse it with the new message.
     */
    public void showProgressDialog(int resId) {
        String msg = activity.getString(resId);
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(activity, null, msg, true, true, this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } else {
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The icon switches between the emoji panel and the keyboard. It hides one before showing
        // the other and swaps its own image to match.
        if (v.getId() == Id.post_icon) {
            if (mLyExpression.getVisibility() == View.VISIBLE) {
                mLyExpression.setVisibility(View.GONE);
                enableInputDialog();
                mExpressionIcon.setImageResource(Drawable2.tm_post_detail_expression_selector);
            } else {
                disableInputDialog();
                mLyExpression.setVisibility(View.VISIBLE);
                mExpressionIcon.setImageResource(Drawable2.tm_post_keyboard);
            }
        } else if (v.getId() == Id.post_text_action) {
            commitReply();
        } else if (v.getId() == Id.post_send_text) {
            // Tapping the input closes the emoji panel and asks for a login with code 104 if the
            // user is logged out.
            mLyExpression.setVisibility(View.GONE);
            mExpressionIcon.setImageResource(Drawable2.tm_post_detail_expression_selector);
            if (!activity.accountManager.isLoggedIn()) {
                sendMessage(MESSAGE_EVENT_LOGIN_FOR_REPLY, null);
            }
        }
    }

    public void onLoadMore() {
        // Each call starts a new task. mGetReplyTask keeps only the latest one, and that is the
        // task onCancel cancels.
        mGetReplyTask = new GetReplyTask();
        mGetReplyTask.execute();
    }

    @Override
    public void onExpressionSellected(String name) {
        // Inserts at the selection start; a selected range is kept, not replaced.
        int start = mTextInput.getSelectionStart();
        mTextInput.getText().insert(start, EmojiLookup.getExpressionText(activity, name));
    }

    @Override
    public void onDelete() {
        if (mTextInput != null) {
            // Acts as a backspace by passing a synthetic DEL key-down straight to the EditText.
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mTextInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        }
    }
}
