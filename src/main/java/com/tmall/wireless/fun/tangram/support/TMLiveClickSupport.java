/*
 * Handles clicks on cells of a live feed page, using its own page code and stat page name, and
 * routing action URLs itself. Banner cells (type 2) read FeedsHeaderData from a view tag. Hot view
 * cells (type 33) read a Headline from the view's default tag and use the click type as the
 * position. Every other cell uses its own fields. Each branch reports the click, builds a stat
 * record and opens the action with an appended "spm" parameter. The Context is held only through a
 * WeakReference, so openAction does nothing once it has been collected.
 */
package com.tmall.wireless.fun.tangram.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.common.annotations.Keep;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.tkcomponent.component.TKTmallHotView;
import com.tmall.wireless.util.TMStaUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.Cell;
import unnamed.ClickService;
import unnamed.FeedsHeaderData;
import unnamed.FunHomeTracker;
import unnamed.NavigationRouter;
import unnamed.ParamMap;
import unnamed.ResourceIds17;
import unnamed.UrlParams;

public class TMLiveClickSupport extends ClickService {
    /**
     * Read on every click by openAction; get() returns null once the context has been collected.
     */
    private WeakReference<Context> contextRef;

    public TMLiveClickSupport(Context context) {
        this.contextRef = new WeakReference<>(context);
        super.optimizedMode = true;
    }

    @Override
    @Keep
    public void onClick(View view, Cell cell, int type) {
        super.onClick(view, cell, type);
    }

    @Override
    @Keep
    public void onClick(View view, Cell cell, int type, Map<String, Object> params) {
        super.onClick(view, cell, type, params);
    }

    @Override
    @Keep
    public void defaultClick(View view, Cell cell, int type) {
        super.defaultClick(view, cell, type);
        // Unlike the fun-page handler, no cell type is excluded: anything that is neither 2 nor 33
        // falls into the last branch.
        if (cell.type == 2) {
            // Banner cell: the clicked item is attached to the view as a tag
            FeedsHeaderData feedsHeaderData = (FeedsHeaderData) view.getTag(ResourceIds17.Id.tk_banner);
            if (feedsHeaderData != null) {
                reportClick(cell.parentId, feedsHeaderData.position, feedsHeaderData.pageParam);
                TMStaRecord staRecord = FunHomeTracker.buildStaRecord("LiveHomePage", cell.parentId, feedsHeaderData.position);
                ParamMap<String, String> paramMap = new ParamMap<>();
                paramMap.put("spm", buildSpmUrl(cell.parentId, feedsHeaderData.position));
                openAction(UrlParams.appendParams(feedsHeaderData.action, paramMap), staRecord);
            }
        } else if (cell.type == 33) {
            // Hot view cell: the click type is used as the position
            TKTmallHotView.Headline headline = (TKTmallHotView.Headline) view.getTag();
            if (headline != null) {
                // The onClick type argument stands in for the position here. A click with type 1
                // reports, records and builds spm for position 1, whatever cell.pos holds.
                reportClick(cell.parentId, type, headline.pageParam);
                TMStaRecord staRecord = FunHomeTracker.buildStaRecord("LiveHomePage", cell.parentId, type);
                String spmUrl = buildSpmUrl(cell.parentId, type);
                ParamMap<String, String> paramMap = new ParamMap<>();
                paramMap.put("spm", spmUrl);
                openAction(UrlParams.appendParams(headline.action, paramMap), staRecord);
            }
        } else {
            // All other types, including 508, use cell.pos, cell.pageParam and cell.action.
            ParamMap<String, String> paramMap = new ParamMap<>();
            TMStaRecord staRecord = FunHomeTracker.buildStaRecord("LiveHomePage", cell.parentId, cell.pos);
            reportClick(cell.parentId, cell.pos, cell.pageParam);
            paramMap.put("spm", buildSpmUrl(cell.parentId, cell.pos));
            openAction(UrlParams.appendParams(cell.action, paramMap), staRecord);
        }
    }

    /**
     * pageParam is included only when non-empty. spm-cnt and spm always use this page's code, so
     * live clicks are counted apart from the fun page.
     */
    private void reportClick(String parentId, int position, String pageParam) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(pageParam)) {
            hashMap.put("pageParam", pageParam);
        }
        hashMap.put("spm-cnt", TMStaUtil.getSpmCnt("8097587"));
        hashMap.put("spm", buildSpmUrl(parentId, position));
        TMStaUtil.commitClickEvent(FunHomeTracker.buildCellSpm(parentId, position), hashMap);
    }

    private String buildSpmUrl(String parentId, int position) {
        return TMStaUtil.getSpmUrl("8097587", parentId, position);
    }

    /**
     * NavigationRouter turns the action URL into an intent. If the context is gone or no intent is
     * returned, the click is dropped without error. The stat record is set on the intent before
     * startActivity.
     */
    private void openAction(String action, TMStaRecord staRecord) {
        Context context = this.contextRef.get();
        if (context != null) {
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, action);
            if (intent != null) {
                intent.setStaData(staRecord);
                context.startActivity(intent);
            }
        }
    }
}
