/*
 * Drives a paged, pull-to-refresh list of topic labels on top of TMPostHomePageController. doInit
 * creates the adapter and attaches it to the list view, getPageRequest supplies the request, and
 * doFillContent replaces the held list for a first page or appends to it for later pages. A click
 * on a topic row passes that label to the UI event listener, and a click on the search row passes
 * the tab's subtitle. onScroll also records when each row becomes at least half visible and, once
 * the row leaves the visible range, reports how long it was shown.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BannerGroup;
import unnamed.FetchGenericLabelsRequest;
import unnamed.FetchGenericLabelsResponse;
import unnamed.PagedRequest;
import unnamed.PagedResponse;
import unnamed.ResourceIds17;

public final class TMPostTopicListPageController extends
		TMPostHomePageController {

	private ArrayList<TMLabelInfo> mTopicList;

	private TMPostTopicListAdapter mAdapter;

	/**
	 * Maps list positions, header rows included, to the millisecond time at which each row first
	 * became at least half visible. An entry is removed when its time is reported.
	 */
	private SparseArray mSparseShownTimeArray = new SparseArray();

	public TMPostTopicListPageController(Context context, Handler handler,
			ITMUIEventListener listener, BannerGroup tab) {
		super(context, handler, listener, tab);
	}

	@Override
	public void release() {
	}

	@Override
	protected void doInit(TMPullToRefreshListView listView, int wndWidth) {
		// doInit must run before doFillContent, hasContent and the click and scroll handlers,
		// because all of them use mAdapter.
		mAdapter = new TMPostTopicListAdapter(mContext, wndWidth);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected PagedRequest<?> getPageRequest() {
		return new FetchGenericLabelsRequest();
	}

	@Override
	protected void doFillContent(PagedResponse rsp, boolean isFirst) {
		FetchGenericLabelsResponse response = (FetchGenericLabelsResponse) rsp;
		// A first page replaces the list. A later page appends to the same list, and setLabels is
		// called again to refresh the rows.
		if (isFirst) {
			mTopicList = response.getList();
			mAdapter.setLabels(mTopicList);
		} else {
			if (mTopicList == null) {
				mTopicList = new ArrayList<TMLabelInfo>();
			}
			mTopicList.addAll(response.getList());
			mAdapter.setLabels(mTopicList);
		}
	}

	@Override
	public void onScrollStateIdle(int direction, int firstVisiblePos,
			int visibleCount, int totalcount) {
	}

	@Override
	protected boolean hasContent() {
		// The threshold is above 1 because the search row is always counted.
		return mAdapter.getCount() > 1;
	}

	@Override
	protected String getErrMsgFailPullingData() {
		return mContext.getString(ResourceIds17.ResourceIds.tm_str_post_list_empty);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {

		// getItemId returns the position, so id 0 is the search row. Any id not above 0 takes the
		// search branch.
		if (id > 0) {
			// The check keeps the index inside the labels: with 5 labels the count is 6, so ids 1
			// to 5 pass.
			if (mAdapter.getPosts() != null && mAdapter.getCount() > id) {

				TMLabelInfo topic = mAdapter.getItem((int) id);
				mUIEventListener.onTrigger(1208, topic);
			}
		} else {
			TMStaUtil.commitClickEvent("Button-SearchLabel", null);
			mUIEventListener.onTrigger(1210, mHomeTab.subtitle);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

		if(visibleItemCount>0){
			int endVisibleItemIndex = firstVisibleItem + visibleItemCount-1;
			if(mSparseShownTimeArray.size()>0){
				// SparseArray keys are kept sorted, so these are the smallest and largest tracked
				// positions.
				int startIndex = mSparseShownTimeArray.keyAt(0);
				int endIndex = mSparseShownTimeArray.keyAt(mSparseShownTimeArray.size()-1);

				// The tracked range is walked only when it no longer matches the visible range.
				if(startIndex!=firstVisibleItem||endIndex!=endVisibleItemIndex){
					for(int i=startIndex;i<=endIndex;++i){
						// Subtracting the header count turns a list position into an adapter
						// index. The loop stops once that index is past the adapter.
						if(i-((ListView)view).getHeaderViewsCount() >= mAdapter.getCount()){
							break;
						}
						if(i<firstVisibleItem){
							// Times are stored as boxed longs and read back by parsing their
							// string form.
							long remainTime = Long.parseLong(mSparseShownTimeArray.get(i).toString());
							TMLabelInfo floor = mAdapter.getItem(i-((ListView)view).getHeaderViewsCount());
							if(floor!=null){
								commitShownTimeEvent(floor,(System.currentTimeMillis()-remainTime));
							}
							mSparseShownTimeArray.delete(i);
						}
						// Rows below the last visible one are reported too. The null check is
						// needed because tracked keys can have gaps.
						if(i>endVisibleItemIndex){
							if (mSparseShownTimeArray.get(i) != null) {
								long remainTime = Long.parseLong(mSparseShownTimeArray.get(i).toString());
								mSparseShownTimeArray.delete(i);
								TMLabelInfo floor = mAdapter.getItem(i-((ListView)view).getHeaderViewsCount());
								if (floor != null) {
									commitShownTimeEvent(floor,(System.currentTimeMillis()-remainTime));
								}
							}
						}
					}
				}
			}
			

			// Header rows are skipped, and so is any row less than half visible. An existing entry
			// keeps its first start time.
			for(int j=firstVisibleItem;j<=endVisibleItemIndex;++j){	
				if(j-((ListView)view).getHeaderViewsCount()>=0){	
					View floorview = view.getChildAt(j-firstVisibleItem);
					if (floorview != null) {
						Rect rect = new Rect();
						floorview.getLocalVisibleRect(rect);
						if (rect.height() < floorview.getHeight() * 0.5f) {
							continue;
						}
					}	
					Object time = mSparseShownTimeArray.get(j);
					if(time==null){
						mSparseShownTimeArray.append(j, System.currentTimeMillis());
					}
				}
			}
		}
	}


	/**
	 * Reports the label id together with how many milliseconds the row was shown.
	 */
	private void commitShownTimeEvent(TMLabelInfo floor, long shownTime) {
		HashMap<String, Object> argMap = new HashMap<String, Object>();
		argMap.put("key_feed_id", floor.labelId);
		argMap.put("key_topic_shown_time", shownTime);
		TMStaUtil.commitCustomEvent("fun_feed_list-itemShow", argMap);
	}
}
