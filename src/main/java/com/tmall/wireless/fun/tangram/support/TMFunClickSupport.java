/*
 * Handles clicks on cells of a feed page: after the parent's default handling, banner cells (type
 * 2) take their data from a view tag and the other cells use their own fields. Cells of type 508
 * get only the parent's handling. Each handled click first commits a click event, then navigates
 * to the action URL with an "spm" parameter appended and a stat record attached. reportClick and
 * buildSpmUrl pass the same fixed page code to TMStaUtil, so the reported "spm" and the navigation
 * "spm" come from the same parent id and position.
 */
package com.tmall.wireless.fun.tangram.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.common.annotations.Keep;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.Cell;
import unnamed.FeedsHeaderData;
import unnamed.FunHomeTracker;
import unnamed.ParamMap;
import unnamed.ResourceIds17;
import unnamed.UrlParams;

public class TMFunClickSupport extends ActivityNavigator {
    public TMFunClickSupport(Context context) {
        super(context);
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
        // Type 2 takes its position, page parameter and action from the tagged FeedsHeaderData
        // rather than from the cell; with no tag set, this class adds no report and no navigation.
        if (cell.type == 2) {
            // Banner cell: the clicked item is attached to the view as a tag
            FeedsHeaderData feedsHeaderData = (FeedsHeaderData) view.getTag(ResourceIds17.Id.tk_banner);
            if (feedsHeaderData != null) {
                reportClick(cell.parentId, feedsHeaderData.position, feedsHeaderData.pageParam);
                TMStaRecord staRecord = FunHomeTracker.buildStaRecord("FunHomepage", cell.parentId, feedsHeaderData.position);
                ParamMap<String, String> paramMap = new ParamMap<>();
                paramMap.put("spm", buildSpmUrl(cell.parentId, feedsHeaderData.position));
                navigate(UrlParams.appendParams(feedsHeaderData.action, paramMap), staRecord);
            }
        } else if (cell.type != 508) {
            // Every type other than 2 and 508 uses the cell's own pos, pageParam and action.
            ParamMap<String, String> paramMap = new ParamMap<>();
            TMStaRecord staRecord = FunHomeTracker.buildStaRecord("FunHomepage", cell.parentId, cell.pos);
            reportClick(cell.parentId, cell.pos, cell.pageParam);
            paramMap.put("spm", buildSpmUrl(cell.parentId, cell.pos));
            navigate(UrlParams.appendParams(cell.action, paramMap), staRecord);
        }
    }

    /**
     * pageParam is added only when non-empty, while spm-cnt and spm are always set; the event name
     * is built from the same parent id and position as the spm.
     */
    private void reportClick(String parentId, int position, String pageParam) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(pageParam)) {
            hashMap.put("pageParam", pageParam);
        }
        hashMap.put("spm-cnt", TMStaUtil.getSpmCnt("7868434"));
        hashMap.put("spm", buildSpmUrl(parentId, position));
        TMStaUtil.commitClickEvent(FunHomeTracker.buildCellSpm(parentId, position), hashMap);
    }

    /**
     * A single builder keeps the reported click and the navigation URL on the same spm for a given
     * parent id and position.
     */
    private String buildSpmUrl(String parentId, int position) {
        return TMStaUtil.getSpmUrl("7868434", parentId, position);
    }
}
