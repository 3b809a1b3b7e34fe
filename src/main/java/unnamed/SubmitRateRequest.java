/*
 * Submits a rating: execute turns the draft items, dsr values and grades into one appendData JSON
 * parameter, adds four scalar ids, then calls the base execute. Fields are read only then, so they
 * can be set after construction. The response object is a SubmitRateResponse.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitRateRequest extends MtopApiRequest<MtopResponse2> {
    public List<PostDraft> items;
    public List<AttrValue> dsrItems;
    /**
     * ratedUid, mainOrderId, anony and bizType must be non-null before execute, since unboxing a
     * null throws NullPointerException, which the JSONException catch does not handle.
     */
    public Long ratedUid;
    public String storeId;
    public Long mainOrderId;
    public Integer anony;
    public Integer bizType;
    public List<Grade> gradeItems;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    public SubmitRateRequest() {
        super("mtop.tmall.tmallratewrite.submitrate", true);
        this.addSystemParam("v", "1.0");
    }

    @Override
    public MtopResponse2 execute() {
        try {
            JSONArray listJsonArray = new JSONArray();
            if(this.items != null && this.items.size() > 0) {
                Iterator iterator = this.items.iterator();

                while(iterator.hasNext()) {
                    // PostDraft fields map as minId to auctionId, maxId to bizOrderId, count to
                    // match, cursor to txt, and tags to picUrls; tags must be non-null.
                    PostDraft item = (PostDraft)iterator.next();
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("auctionId", item.minId);
                    itemJson.put("bizOrderId", item.maxId);
                    itemJson.put("match", item.count);
                    itemJson.put("txt", item.cursor);
                    JSONArray picUrls = new JSONArray();

                    for(int index = 0; index < item.tags.size(); ++index) {
                        picUrls.put(index, item.tags.get(index));
                    }

                    itemJson.put("picUrls", picUrls);
                    listJsonArray.put(itemJson);
                }
            }

            JSONArray dsrJsonArray = new JSONArray();
            if(this.dsrItems != null && this.dsrItems.size() > 0) {
                Iterator iterator = this.dsrItems.iterator();

                while(iterator.hasNext()) {
                    AttrValue dsrItem = (AttrValue)iterator.next();
                    JSONObject dsrValue = new JSONObject();
                    dsrValue.put("key", dsrItem.key);
                    dsrValue.put("attrValue", dsrItem.attrValue);
                    dsrJsonArray.put(dsrValue);
                }
            }

            // grade is nested inside poi, so grades are sent only when storeId is non-empty.
            JSONObject poiJsonObject = new JSONObject();
            poiJsonObject.put("storeId", this.storeId);
            JSONArray gradeJsonArray = new JSONArray();
            if(this.gradeItems != null && this.gradeItems.size() > 0) {
                Iterator iterator = this.gradeItems.iterator();

                while(iterator.hasNext()) {
                    Grade grade = (Grade)iterator.next();
                    JSONObject gradeJson = new JSONObject();
                    gradeJson.put("key", grade.key);
                    gradeJson.put("attrValue", grade.attrValue);
                    gradeJsonArray.put(gradeJson);
                }
            }

            poiJsonObject.put("grade", gradeJsonArray);
            JSONObject terminalJsonObject = new JSONObject();
            // Null or empty item and dsr lists still send "list":[] and "dsr":[].
            terminalJsonObject.put("list", listJsonArray);
            terminalJsonObject.put("dsr", dsrJsonArray);
            // Example: storeId "" with two grades gives appendData {"list":[...],"dsr":[...]} and
            // drops the grades; storeId "s1" adds "poi":{"storeId":"s1","grade":[...]}.
            if(!TextUtils.isEmpty(this.storeId)) {
                terminalJsonObject.put("poi", poiJsonObject);
            }

            this.addParam("appendData", terminalJsonObject.toString());
            this.addParam("ratedUid", Long.toString(this.ratedUid.longValue()));
            this.addParam("mainOrderId", Long.toString(this.mainOrderId.longValue()));
            this.addParam("anony", Integer.toString(this.anony.intValue()));
            this.addParam("bizType", Integer.toString(this.bizType.intValue()));
        } catch (JSONException e) {
        }

        // Any JSONException comes from building the JSON, before the first addParam, so it skips
        // all five parameters; the request is still sent.
        return super.execute();
    }

    protected MtopResponse2 newResponse(byte[] responseData) {
        return new SubmitRateResponse(responseData);
    }
}
