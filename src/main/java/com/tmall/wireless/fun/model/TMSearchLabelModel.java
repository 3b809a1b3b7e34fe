/*
 * Drives a label search screen: a search bar whose text produces suggestions as the user types,
 * plus a list of matching labels. Each edit cancels any pending hint message and schedules a new
 * one 300 ms later. When that message reaches handleMessage, it starts a LabelSearchTask, which
 * fetches labels in the background and fills LabelListAdapter on the UI thread. The search button
 * and the Enter key start the same task immediately. The host learns of back, search start and
 * end, and label picks through sendMessage codes, and onDestroy cancels the pending hint work.
 */
package com.tmall.wireless.fun.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Result2;
import unnamed.BaseResponse2;
import unnamed.SkinTheme;
import unnamed.Tag;
import unnamed.PageInfo;
import unnamed.HintRequest;
import unnamed.HintResponse;
import unnamed.ResourceIds17;

public final class TMSearchLabelModel extends TMModel implements Handler.Callback, View.OnClickListener,
        AdapterView.OnItemClickListener, ITMUIEventListener {
    private static final long serialVersionUID = 7340693954653408460L;

    /**
     * Public codes go out through sendMessage to the host; the private hint code below is only
     * posted to and handled by mainHandler, so the two sets never meet.
     */
    public static final int MESSAGE_BACK = 101;
    public static final int MESSAGE_SEARCH_START = 102;
    public static final int MESSAGE_SEARCH_DONE = 103;
    public static final int MESSAGE_OPEN_LABEL = 104;

    private static final int MESSAGE_LABEL_HINT_REQUEST = 1;

    /**
     * Milliseconds, because sendMessageDelayed takes a delay in milliseconds.
     */
    private static final int LABEL_HINT_DALEY_TIME = 300;

    private ListView mLabelsListV;

    public String mSearchSuggest;

    public EditText mKeyTxtv;

    public LabelListAdapter mLabelListAdapter;

    public Handler mainHandler;

    /**
     * Holds only the task started from typing, so onDestroy can cancel it; tasks started by the
     * button or Enter key are not kept.
     */
    private LabelSearchTask labelInitTask;

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Debounce: typing "a" then "ab" within 300 ms removes the first pending message, so only
        // one request, for "ab", runs after the last keystroke.
        @Override
        public void afterTextChanged(Editable s) {
            mainHandler.removeMessages(MESSAGE_LABEL_HINT_REQUEST);
            String text = mKeyTxtv.getText().toString().trim();
            Message message = Message.obtain(mainHandler, MESSAGE_LABEL_HINT_REQUEST, text);
            if (text.length() > 0) {
                mainHandler.sendMessageDelayed(message, LABEL_HINT_DALEY_TIME);
            } else {
                mainHandler.removeMessages(MESSAGE_LABEL_HINT_REQUEST);
                mLabelListAdapter.setLabels(null);
            }
        }
    };

    public TMSearchLabelModel(TMActivity activity) {
        super(activity);
        mLabelListAdapter = new LabelListAdapter(activity.getLayoutInflater());
        mainHandler = new Handler(Looper.getMainLooper(), this);
    }

    public void init() {
        // Falls back to the resource string when the extra is missing or empty.
        Object suggestObject = get("intent_post_search_suggest_msg");
        if (TextUtils.isEmpty((String)suggestObject)) {
            mSearchSuggest = activity.getString(ResourceIds17.ResourceIds.tm_str_post_topic_search);
        }
        else {
            mSearchSuggest = (String) suggestObject;
        }
        activity.findViewById(ResourceIds17.Id.btn_search_bar_search).setOnClickListener(this);
        activity.findViewById(ResourceIds17.Id.btn_search_bar_back).setOnClickListener(this);

        mKeyTxtv = (EditText) activity.findViewById(ResourceIds17.Id.edt_search_bar_search);

        mLabelsListV = (ListView) activity.findViewById(ResourceIds17.Id.lstv_labels);
        mLabelsListV.setAdapter(mLabelListAdapter);
        mLabelsListV.setOnItemClickListener(this);

        mKeyTxtv.setHint(mSearchSuggest);
        mKeyTxtv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter counts only on ACTION_DOWN and is consumed, so the key's up event does not
                // start a second search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearchByKey();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mKeyTxtv.setText(mSearchSuggest);
                }
                return false;
            }
        });
        mKeyTxtv.addTextChangedListener(watcher);
        initActionBar();
    }

    private void initActionBar() {
        SkinTheme theme = SkinTheme.getInstance();
        theme.applyBarBackground(activity.findViewById(ResourceIds17.Id.ly_search_bar));
        theme.applyIconColor((TextView) activity.findViewById(ResourceIds17.Id.btn_search_bar_back));
        theme.applyInputBackground(activity.findViewById(ResourceIds17.Id.banner_search_frame));
        theme.applyInputTextColor((TextView) activity.findViewById(ResourceIds17.Id.banner_search_icon));
        theme.applyInputTextColor((TextView) activity.findViewById(ResourceIds17.Id.edt_search_bar_search));
        theme.applyIconColor((TextView) activity.findViewById(ResourceIds17.Id.btn_search_bar_search));
    }

    /**
     * Cancels the stored hint task and removes any pending hint message so no lookup starts after
     * the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disableInputDialog();
        if (labelInitTask != null) {
            labelInitTask.cancel(true);
            labelInitTask = null;
        }
        if (mainHandler != null) {
            mainHandler.removeMessages(MESSAGE_LABEL_HINT_REQUEST);
            mainHandler = null;
        }
    }

    @Override
    public Result2 onTrigger(int trigger, Object object) {
        return null;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == ResourceIds17.Id.btn_search_bar_search) {
            disableInputDialog();
            sendMessage(MESSAGE_SEARCH_START, null);
            // Searches the raw, untrimmed text, unlike the trimmed text the watcher sends.
            new LabelSearchTask().execute(mKeyTxtv.getText().toString());
        } else if (id == ResourceIds17.Id.btn_search_bar_back) {
            disableInputDialog();
            sendMessage(MESSAGE_BACK, null);
        }
    }

     private void disableInputDialog() {
         if (mKeyTxtv != null) {
             InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
             imm.hideSoftInputFromWindow(mKeyTxtv.getWindowToken(), 0); //强制隐藏键盘
         }
    }

    public void doSearchByKey() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state rather than only hiding it, unlike
        // disableInputDialog.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        sendMessage(MESSAGE_SEARCH_START, null);
        new LabelSearchTask().execute(mKeyTxtv.getText().toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes the adapter's current list; the picked Tag goes to the host as the
        // message data.
        Tag label = mLabelListAdapter.getItem(position);

        sendMessage(MESSAGE_OPEN_LABEL, label);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean ret = false;
        // Returns true once the activity is gone, so no late hint message starts a request.
        if (activity == null || activity.isDestroy()) {
            return true;
        }
        switch (msg.what) {
            case MESSAGE_LABEL_HINT_REQUEST: {
                // 联想
                String key = (String) msg.obj;
                if (!TextUtils.isEmpty(key)) {
                    labelInitTask = new LabelSearchTask();
                    labelInitTask.execute(key);
                } else {
                    mLabelListAdapter.setLabels(null);
                }
            }
        }
        return ret;
    }

    static final class LabelViewHolder {
        public TextView titleView;
    }

    static final class LabelListAdapter extends BaseAdapter {

        private List<Tag> mLabels = new ArrayList<Tag>();
        private LayoutInflater mInflater;

        public LabelListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        /**
         * Stores the caller's list itself and accepts null, which getCount and getItem treat as
         * empty.
         */
        public void setLabels(List<Tag> labels) {
            mLabels = labels;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mLabels == null ? 0 : mLabels.size();
        }

        @Override
        public Tag getItem(int position) {
            return mLabels == null ? null : mLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Holder pattern: a new row is inflated once and its holder kept in the view tag, so
            // recycled rows skip findViewById.
            LabelViewHolder holder;
            if (view == null) {
                holder = new LabelViewHolder();
                view = mInflater.inflate(ResourceIds17.Layout2.tm_fun_list_item_post_label, parent, false);
                holder.titleView = (TextView) view.findViewById(ResourceIds17.Id.txtv_search_label_item_title);
                view.setTag(holder);
            } else {
                holder = (LabelViewHolder) view.getTag();
            }
            Tag label = mLabels.get(position);
            // Each row shows the label's type text and name, joined by a colon.
            holder.titleView.setText(label.typeText+":"+label.name);

            return view;
        }
    }

    final class LabelSearchTask extends TMAsyncTask<String, String, HintResponse> {
        private String keyword;

        @Override
        protected HintResponse doInBackground(String... params) {
            return fetchLabels(params);
        }

        @Override
        protected void onPostExecute(HintResponse result) {
            applyLabels(result);
        }

        /**
         * Runs on the background thread from doInBackground; only the first keyword is used,
         * always for the first page, and no arguments give a null response.
         */
        protected HintResponse fetchLabels(String ... params) {
            HintResponse responseMsg = null;
            if(params!=null && params.length > 0) {
                keyword = params[0];
                HintRequest request = new HintRequest();
                request.keyword = keyword;
                PageInfo pageParam = new PageInfo();
                pageParam.firstPage = true;
                request.pageParam = pageParam;
                responseMsg = request.sendRequest();
            }
            return responseMsg;
        }

        /**
         * Runs on the UI thread; SEARCH_DONE is sent even when the request failed.
         */
        protected void applyLabels(HintResponse result) {
            if(activity == null || activity.isDestroy()) {
                return;
            }
            sendMessage(MESSAGE_SEARCH_DONE, null);
            List<Tag> labels = null;
            if (result != null && ((BaseResponse2) result).success) {
                labels = result.records;
            }

            // The list is replaced only by a non-empty result, so a failed or empty response keeps
            // the labels shown before.
            if (labels != null && labels.size() > 0) {
                mLabelListAdapter.setLabels(labels);
            }
        }
    }
}
