/*
 * Builds tracking strings for the fun home page and sends click events through TMStaUtil. Most of
 * these strings join their parts with hyphens under the "FunHomepage" prefix, and positions are
 * converted from zero-based to one-based.
 */
package unnamed;

import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.util.TMStaUtil;

public final class FunHomeTracker {
    /**
     * For pageName "FunHomepage", cellId "c1" and pos 0, the param list is "FunHomepage-c1-1", and
     * the list type is the page name.
     */
    public static TMStaRecord buildStaRecord(String pageName, String cellId, int pos) {
        TMStaRecord record = new TMStaRecord();
        record.listType = pageName;
        StringBuilder builder = new StringBuilder();
        builder.append(pageName).append("-").append(cellId).append("-").append(pos + 1);
        record.setParamList(builder.toString());
        return record;
    }

    public static String buildCellSpm(String cellId, int pos) {
        StringBuilder builder = new StringBuilder();
        builder.append("FunHomepage").append("-")
                .append(cellId).append("-")
                .append(pos + 1);
        return builder.toString();
    }

    /**
     * Produces "FunHomepage-BrandElement-pinLabel" when pin is true, and the unpinLabel form
     * otherwise.
     */
    public static void trackPinLabel(boolean pin) {
        StringBuilder sb = new StringBuilder();
        sb.append("FunHomepage")
                .append("-")
                .append("BrandElement").append("-");
        if (pin) sb.append("pinLabel");
        else sb.append("unpinLabel");
        TMStaUtil.trackClick(sb.toString(), null);
    }

    /**
     * Both values are appended as given, so a null id or nick name appears as the text null.
     */
    public static void trackBrandElement(String brandId, String nickName) {
        StringBuilder sb = new StringBuilder();
        sb.append("FunHomepage")
                .append("-")
                .append("BrandElement").append("-")
                .append(brandId).append("-")
                .append(nickName);
        TMStaUtil.trackClick(sb.toString(), null);
    }

    /**
     * Produces "FunHomepage-moreBtn-Open" or "FunHomepage-moreBtn-Close".
     */
    public static void trackMoreButton(boolean open) {
        StringBuilder sb = new StringBuilder();
        sb.append("FunHomepage")
                .append("-")
                .append("moreBtn").append("-");
        if (open) sb.append("Open");
        else sb.append("Close");
        TMStaUtil.trackClick(sb.toString(), null);
    }

    public static void trackFunHomeEvent(String param) {
        StringBuilder trackStr = new StringBuilder();
        trackStr.append("FunHomepage")
                .append("-")
                .append(param);
        TMStaUtil.trackClick(trackStr.toString(), null);
    }

    public static String buildSpmUrl(String action, String spmB, String spmC) {
        return buildSpmUrlWithIndex(action, spmB, spmC, 0);
    }

    /**
     * The spm value built from spmB, spmC and spmD is the only parameter that
     * UrlParams.appendParams adds to the action URL.
     */
    public static String buildSpmUrlWithIndex(String action, String spmB, String spmC, int spmD) {
        IndexedMap<String, String> params = new IndexedMap<>();
        String spmUrl = TMStaUtil.buildSpm(spmB, spmC, spmD);
        params.put("spm", spmUrl);
        return UrlParams.appendParams(action, params);
    }
}
