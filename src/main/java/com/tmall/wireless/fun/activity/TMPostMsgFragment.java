/*
 * Shows one message box, chosen by the ARG_POS argument, in a pull-to-refresh list that combines
 * messages stored in a local database with pages fetched from a network request. Each resume or
 * pull gesture creates a MessageLoadTask; its background step reads the database only when the
 * list is empty, then requests up to 20 messages relative to an anchor timestamp, saving them to
 * the database. Its onPostExecute merges both results into the shared tabData list, skipping items
 * already present, and hands that list to the adapter. The adapter binds each row and turns taps
 * on a row or its avatar into events that the fragment's listener forwards to the hosting
 * activity.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.util.TaoLog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.EmojiLookup;
import unnamed.FetchBoxMessagesRequest;
import unnamed.FetchBoxMessagesResponse;
import unnamed.Message2;
import unnamed.MtopResponse2;
import unnamed.PostMessageDatabase;
import unnamed.PostMessageStore;
import unnamed.ResourceIds17;
import unnamed.Result2;
import unnamed.TimeUtil2;
import unnamed.R;

/**
 * 个人中心消息Fragment
 */
public class TMPostMsgFragment extends Fragment implements PullToRefreshBase.e<ListView> {

    private static final String TAG = "TMPostMsgFragment";
    private static final String BINDER_NAME = TMPostMsgFragment.class.getName();
    /**
     * Argument keys read in onAttach; the first two carry the event ids the adapter passes to the
     * listener when a row or an avatar is tapped.
     */
    public static final String ARG_TRIGGER_EVENT = "trigger event";
    public static final String ARG_OWNER_DETAIL = "owner detail";
    public static final String ARG_POS = "pos";
    /**
     * Compared against fragmentIndex to choose the database query and the request type (0 or 1);
     * any other index makes every load task fail before sending a request.
     */
    public static final int FRAGMENT_ABOUT = 0;
    public static final int FRAGMENT_SYSTEM = 1;

    /**
     * Created in onAttach; the load task reads cached messages through it and saves each non-empty
     * network page back into it.
     */
    public PostMessageStore dataBaseMgr;
    /**
     * List shown on screen; after setData the adapter holds this same instance. It is changed only
     * in onPostExecute on the UI thread, and cleared on attach and detach so a reattached fragment
     * starts from the database again.
     */
    public ArrayList<Message2> tabData = new ArrayList<Message2>();
    public AccountManager accountMgr;

    public PullToRefreshListView listView;
    public contentAdapter listViewAdapter;
    public int fragmentIndex;
    private TMFlexibleLoadingView mTMFlexibleLoadingView;
    private int taEvent;
    private int spdEvent;
    /**
     * Each new load replaces this reference, so onDestroyView can cancel only the most recently
     * started task.
     */
    private MessageLoadTask getDataTask;
    private ITMUIEventListener listener;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        tabData.clear();
        // Forwards only event ids 101 and 103 to the host and ignores any other id, always
        // returning SUCCESS; the host must be a TMActivity or the cast throws when an event
        // arrives.
        listener = new ITMUIEventListener() {
            @Override
            public Result2 onTrigger(int eventId, Object data) {
                if (101 == eventId) {
                    ((TMActivity)getActivity()).sendMessage(101, data);
                } else if (103 == eventId) {
                    ((TMActivity)getActivity()).sendMessage(103, data);
                }

                return Result2.SUCCESS;
            }
        };
        taEvent = getArguments().getInt(ARG_TRIGGER_EVENT); // 用户点击某条消息后,触发执行的动作
        spdEvent = getArguments().getInt(ARG_OWNER_DETAIL); // 点击icon后,触发打开他人个人信息页面
        fragmentIndex = getArguments().getInt(ARG_POS);
        dataBaseMgr = new PostMessageDatabase(activity);
        accountMgr = AccountManager2.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceIds17.Layout2.tm_fun_fragment_post_msg, null);
        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (PullToRefreshListView) view.findViewById(ResourceIds17.Id.post_msg_list);
        listView.setPullLabel(this.getActivity().getResources().getString(ResourceIds17.ResourceIds.tm_str_personal_center_pulldown_refresh_hint), PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setReleaseLabel(this.getActivity().getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_refresh), PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setRefreshingLabel(this.getActivity().getResources().getString(ResourceIds17.ResourceIds.tm_str_search_load_progress));
        listView.setPullLabel(this.getActivity().getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_text), PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setReleaseLabel(this.getActivity().getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_refresh), PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listViewAdapter = new contentAdapter(this.getActivity(), taEvent, spdEvent, listener);
        listView.getRefreshableView().setAdapter(listViewAdapter);
        listView.getRefreshableView().setDivider(getActivity().getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_dividing_lines));

        mTMFlexibleLoadingView = (TMFlexibleLoadingView) view.findViewById(ResourceIds17.Id.common_mask_icon);
        mTMFlexibleLoadingView.setViewType(1);
        // The loading view is shown in place of the list whenever the adapter reports zero rows,
        // which covers the first load.
        listView.setEmptyView(mTMFlexibleLoadingView);
    }

    @Override
    public void onResume() {
        super.onResume();

        long currentTime;
        if(tabData != null && !tabData.isEmpty()) {
            Message2 item = tabData.get(0);
            currentTime = item.produceTime;
            getDataTask = new MessageLoadTask(currentTime, 0, false);
            getDataTask.execute();
        } else {
            currentTime = System.currentTimeMillis();
            getDataTask = new MessageLoadTask(currentTime, 0, true);
            getDataTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != getDataTask) getDataTask.cancel(true);
    }

    @Override
    public void onDetach() {

        super.onDetach();
        tabData.clear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        long currentTime;
        int cnt = tabData.size();
        if (cnt > 0) {
            Message2 item = tabData.get(0);
            currentTime = item.produceTime;
            getDataTask = new MessageLoadTask(currentTime, 0, false);
            getDataTask.execute();
        } else {
            // With nothing loaded, it loads from the database first, using the current time.
            currentTime = System.currentTimeMillis();
            getDataTask = new MessageLoadTask(currentTime, 0, true);
            getDataTask.execute();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        long currentTime;
        int cnt = tabData.size();
        if (cnt > 0) {
            Message2 item = tabData.get(tabData.size() - 1);
            currentTime = item.produceTime;
            getDataTask = new MessageLoadTask(currentTime, -1, false);
            getDataTask.execute();
        } else {
            TaoLog.Logw(TAG, "no msg in the list, can not get the last item's produceTime!");
            stopRefreshProgressBar();
        }
    }

    /**
     * Ends the pull-to-refresh animation by posting to the UI thread; it does nothing once the
     * fragment has no activity.
     */
    public void stopRefreshProgressBar() {
        if (getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Binds Message2 rows for the list. Its data reference is replaced through setData, and the
     * click listeners read that reference when a tap arrives rather than when the row is bound.
     */
    class contentAdapter extends BaseAdapter {

        public List<Message2> data;
        private Context ctx;
        public ITMUIEventListener listener;
        public int triggerAcitionEvent;
        public int showProfileDetailEvent;
        private LayoutInflater inflater;

        public contentAdapter(Context context, int tae, int spde, ITMUIEventListener listener) {

            ctx = context;
            this.listener = listener;
            this.triggerAcitionEvent = tae;
            this.showProfileDetailEvent = spde;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setData(List<Message2> data) {

            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so getView is never asked to bind before setData has
            // been called.
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data != null ? data.get(position) : position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds17.Layout2.tm_fun_view_post_msg_item, null);
                holder = new ViewHolder();
                holder.iconView = (TMFunPostImageView) convertView.findViewById(ResourceIds17.Id.icon);
                holder.contentView = (TextView) convertView.findViewById(ResourceIds17.Id.content);
                holder.timeView = (TextView) convertView.findViewById(ResourceIds17.Id.time);
                holder.picView = (TMFunPostImageView) convertView.findViewById(ResourceIds17.Id.pic);
                holder.stampView = (TMFunPostImageView) convertView.findViewById(ResourceIds17.Id.iv_user_stamp);
                holder.headerFrameView = convertView.findViewById(ResourceIds17.Id.fl_header_frame_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Message2 itemData = data.get(position);

            // 头像
            if (!TextUtils.isEmpty(itemData.senderAvatar)) {
                holder.iconView.setShapeType(0);
                holder.iconView.setFadeIn(false);
                holder.iconView.setPlaceHoldDrawable(ctx.getResources().getDrawable(R.Drawable2.tm_fun_top_bar_icon_default));
                holder.iconView.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
                holder.iconView.setImageUrl(itemData.senderAvatar);

                holder.headerFrameView.setVisibility(View.VISIBLE);
            } else {
                holder.headerFrameView.setVisibility(View.GONE);
            }

            // 内容提要
            SpannableString value = EmojiLookup.toSpannable(ctx, itemData.senderDisplayName + " " + itemData.content);
            value.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, itemData.senderDisplayName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            value.setSpan(new StyleSpan(Typeface.BOLD), 0, itemData.senderDisplayName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(value);

            // 发送时间
            String timeStr = TimeUtil2.formatTime(itemData.sendTime);
            holder.timeView.setText(timeStr);

            // 消息图片
            if (!TextUtils.isEmpty(itemData.thumb)) {
                holder.picView.setImageUrl(itemData.thumb);
                holder.picView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the picture's space in the layout, so rows with and without a
                // thumbnail keep the same width, whereas the stamp below uses GONE.
                holder.picView.setVisibility(View.INVISIBLE);
            }

            // 头衔
            if (!TextUtils.isEmpty(itemData.senderStamp)) {
                holder.stampView.setImageUrl(itemData.senderStamp);
                holder.stampView.setVisibility(View.VISIBLE);
            } else {
                holder.stampView.setVisibility(View.GONE);
            }
            // content的点击监听
            ActionClickListener showListener = new ActionClickListener(position);
            convertView.setOnClickListener(showListener);
            // 点击头像, 打开个人中心
            ProfileClickListener showProfileListener = new ProfileClickListener(position);
            holder.iconView.setOnClickListener(showProfileListener);

            return convertView;

        }

        /**
         * Caches the child views of one row; it is stored as the row's tag and read back when the
         * row is recycled.
         */
        class ViewHolder {

            public TMFunPostImageView iconView;

            public TextView contentView;

            public TextView timeView;

            public TMFunPostImageView picView;

            public TMFunPostImageView stampView;

            public View headerFrameView;
        }

        /**
         * 点击别人的头像要看别人的的个人信息页面
         */
        class ProfileClickListener implements View.OnClickListener {

            private int position;

            public ProfileClickListener(int position) {

                this.position = position;
            }

            /*
             * 点击icon后,需要触发showProfileDetailEvent. 然后从这里拿到点击的Message所对应的target nick.
             */
            @Override
            public void onClick(View v) {

                String nickName = "";
                Message2 item = contentAdapter.this.data.get(position);
                if (item != null) {
                    nickName = item.senderNick;
                }

                if (listener != null) {
                    listener.onTrigger(showProfileDetailEvent, nickName);
                }
            }
        }

        /**
         * Sends the tapped row's msgAction with triggerAcitionEvent; a null item sends an empty
         * string.
         */
        class ActionClickListener implements View.OnClickListener {

            private int position;

            public ActionClickListener(int position) {

                this.position = position;
            }

            @Override
            public void onClick(View v) {

                String action = "";
                Message2 item = contentAdapter.this.data.get(position);
                if (item != null) {

                    action = item.msgAction;
                }

                if (listener != null) {
                    listener.onTrigger(triggerAcitionEvent, action);
                }
            }
        }
    }

    /**
     * Runs one load. doInBackground leaves its results in dbData and netData, and onPostExecute
     * merges them into tabData on the UI thread. direction 0 or 1 puts the network page at the
     * front, while -1 appends it.
     */
    class MessageLoadTask extends TMAsyncTask<Void, Void, Boolean> {

        private long time;
        private int direction;
        private boolean needDbData;
        private List<Message2> dbData;
        private List<Message2> netData;

        public MessageLoadTask(long time, int direction, boolean needDBData) {

            this.time = time;
            this.direction = direction;
            this.needDbData = needDBData;
        }

        /**
         * Walks src backwards while inserting at index 0, so src keeps its order at the front:
         * dest [C] with src [A, B] becomes [A, B, C]. Items already in dest, by equals, are
         * skipped.
         */
        private void prependItems(ArrayList<Message2> dest, List<Message2> src) {

            for (int i = src.size() - 1; i >= 0; i--) {
                Message2 addItem = src.get(i);
                if (!dest.contains(addItem)) {
                    dest.add(0, addItem);
                }
            }
        }

        /**
         * Adds src to the end in its own order, skipping items dest already contains.
         */
        private void appendItems(ArrayList<Message2> dest, List<Message2> src) {

            for (int i = 0; i < src.size(); ++i) {
                Message2 addItem = src.get(i);
                if (!dest.contains(addItem)) {
                    dest.add(addItem);
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            if (needDbData) {
                // With no signed-in account uid stays null and is passed to the database query
                // unchanged.
                AccountInfo2 accountInfo = accountMgr.getUserInfo();
                String uid = null;
                if (accountInfo != null) {
                    uid = accountInfo.userId;
                }

                boolean dbIsEmpty = false;
                if (fragmentIndex == FRAGMENT_ABOUT) { // 用户点击了TAB_TYPE_ABOUT标签
                    List<Message2> dbList;
                    try {
                        dbList = dataBaseMgr.getRegularMessages(uid);
                    } catch (Exception e1) {
                        // A database failure ends the task with false before any network request
                        // is made.
                        return Boolean.valueOf(false);
                    }
                    if (null != dbList && dbList.size() > 0) {
                        // Stored messages are sorted newest first here and merged into tabData on
                        // the UI thread in onPostExecute.
                        Collections.sort(dbList, comparator);
                        dbData = dbList;
                        dbIsEmpty = false;
                    } else {
                        dbIsEmpty = true;
                    }
                } else if (fragmentIndex == FRAGMENT_SYSTEM) { // 用户点击TAB_TYPE_SYSTEM标签时
                    List<Message2> dbList;
                    try {
                        dbList = dataBaseMgr.getSpecialMessages(uid);
                    } catch (Exception e1) {
                        return Boolean.valueOf(false);
                    }
                    if (null != dbList && dbList.size() > 0) {
                        Collections.sort(dbList, comparator);
                        dbData = dbList;
                        dbIsEmpty = false;
                    } else {
                        dbIsEmpty = true;
                    }
                }

                // For direction 0, when the database was read, the anchor moves: an empty cache
                // switches to direction -1 with a fixed constant time, and otherwise the first
                // entry of the sorted cache supplies its produceTime.
                if (direction == 0) { // 下拉刷新
                    if (dbIsEmpty) {
                        direction = -1;
                        time = 9999999999999L;
                    } else {
                        Message2 item = dbData.get(0);
                        time = item.produceTime;
                    }

                }
            }

            // Requests a page of 20 messages around time in the given direction; the type chosen
            // below selects the box.
            FetchBoxMessagesRequest request = new FetchBoxMessagesRequest(time,
                    20,
                    direction);
            if (fragmentIndex == FRAGMENT_ABOUT) { // 用户点击了TAB_TYPE_ABOUT标签
                request.type = 0;
            } else if (fragmentIndex == FRAGMENT_SYSTEM) { // 用户点击TAB_TYPE_SYSTEM标签时
                request.type = 1;
            } else {
                TaoLog.Loge(TAG, "fragmentIndex = " + fragmentIndex + ", is invalid");
                return Boolean.valueOf(false);
            }

            // Runs synchronously on this background thread and returns the parsed response.
            FetchBoxMessagesResponse response = request.buildRequest();

            Boolean b = false;
            // The success flag is read through the response's MtopResponse2 supertype. A
            // successful but empty page still yields true, leaving netData null.
            if (((MtopResponse2) response).success) {
                List<Message2> netList = response.messages;
                if (null != netList && netList.size() > 0) {
                    // Saved before the UI merge, so a later load with an empty list can read these
                    // messages back from the database.
                    dataBaseMgr.saveMessages(netList);
                    // Merged into the visible list on the UI thread in onPostExecute.
                    netData = netList;
                    // 通知主Activity，红点数目有变化
                    if (null != getActivity()) {
                        Intent intent = new Intent("ACTION_FUN_UPDATE_MEG_COUNT");
                        // The intent is built whenever an activity is attached, but it is
                        // broadcast only when the unread count is above zero.
                        if (response.unreadSysMsgCount > 0) {
                            intent.putExtra("unReadSysMsg", response.unreadSysMsgCount);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                    }
                } else {
                    TaoLog.Logd(TAG, "TMPostGetMyMsgRequest list is empty ");
                }

                b = true;
            } else {
                TaoLog.Loge(TAG, "TMPostGetMyMsgRequest err = " + response.getErrorMsg());
            }

            return b;
        }

        @Override
        protected void onPostExecute(Boolean r) {

            if (isDetached() || getActivity() == null) {
                return;
            }

            if (!this.isCancelled()) {
                if (null != dbData) {
                    // Cached rows are merged and the whole list is re-sorted before the network
                    // page is added, so the network page is placed around the sorted cache and not
                    // re-sorted.
                    appendItems(tabData, dbData);
                    Collections.sort(tabData, comparator);
                }
                if (null != netData) {
                    if (0 == direction
                            || 1 == direction) {
                        prependItems(tabData, netData); // 将list添加到最前面
                    } else if (-1 == direction) {
                        // An empty list has no end to append after, so the page is inserted at the
                        // front, which gives the same order.
                        if (tabData.size() > 0) {
                            appendItems(tabData, netData);
                        } else {
                            prependItems(tabData, netData);
                        }
                    }
                }
                // setData calls notifyDataSetChanged, so the list redraws from tabData.
                listViewAdapter.setData(tabData);
            }

            stopRefreshProgressBar();
        }

        /**
         * Orders by sendTime, newest first: sendTime 500 against 300 returns -1, putting 500
         * earlier. Equal times return 0, and Collections.sort is stable, so such items keep their
         * relative order.
         */
        private Comparator<Message2> comparator = new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                // 按时间降序
                return compareByTime((Message2) object1, (Message2) object2);
            }

            // 时间比较
            public int compareByTime(Message2 obj1, Message2 obj2) {
                int result;
                if (obj1.sendTime < obj2.sendTime) {
                    result = 1;
                } else if (obj1.sendTime > obj2.sendTime) {
                    result = -1;
                } else {
                    result = 0;
                }
                return result;
            }
        };
    }
}
