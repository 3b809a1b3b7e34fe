/*
 * Builds and sends one request for new-post context. The caller sets the public withLabels and
 * itemId fields first. Then execute() or fetchNewPostContext() copies them into a single JSON
 * string under the "param" key and passes control to the parent request's execute. Each label is
 * rebuilt keeping only five known string keys and dropping empty ones, so other keys in the
 * caller's label objects are not sent. parse turns raw response bytes into a
 * GetNewPostContextResponse.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNewPostContextRequest extends MtopApiRequest<GetNewPostContextResponse> {

    /**
     * Caller-supplied label objects. When null, the "withLabels" key is left out of the payload
     * entirely; an empty array sends an empty list.
     */
    public JSONArray withLabels;
    /**
     * Sent only when positive; the default 0 leaves "itemId" out of the payload.
     */
    public long itemId;

    public GetNewPostContextRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostContext", true);
        addSystemParam("v", "1.0");
    }

    /**
     * Sends {"withLabels":[...],"itemId":...} as "param".
     */
    public GetNewPostContextResponse fetchNewPostContext() {

        JSONObject jData = new JSONObject();

        JSONArray jLabels = null;
        if (withLabels != null) {
            jLabels = new JSONArray();

            for (int i = 0; i < withLabels.length(); ++i) {
                JSONObject jLabel = withLabels.optJSONObject(i);
                JSONObject jData2 = new JSONObject();
                // A JSONException thrown while copying drops only this label, and the loop moves
                // on to the next index.
                try {
                    String labelId = jLabel.optString("labelId");
                    if (!TextUtils.isEmpty(labelId)) {
                        jData2.put("labelId", labelId);
                    }

                    String name = jLabel.optString("name");
                    if (!TextUtils.isEmpty(name)) {
                        jData2.put("name", name);
                    }

                    String type = jLabel.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        jData2.put("type", type);
                    }

                    String outId = jLabel.optString("outId");
                    if (!TextUtils.isEmpty(outId)) {
                        jData2.put("outId", outId);
                    }

                    String IntroducedBy = jLabel.optString("IntroducedBy");
                    if (!TextUtils.isEmpty(IntroducedBy)) {
                        jData2.put("IntroducedBy", IntroducedBy);
                    }

                    jLabels.put(jData2);
                } catch (JSONException ex) {
                }
            }
        }

        try {
            if (jLabels != null) {
                jData.put("withLabels", jLabels);
            }

            if (itemId > 0) {
                jData.put("itemId", itemId);
            }

        } catch (JSONException e) {
        }

        // Field values are read at this point, so withLabels and itemId must be set before execute
        // is called.
        addParam("param", jData.toString());

        return (GetNewPostContextResponse) super.execute();
    }

    protected GetNewPostContextResponse parseContextResponse(byte[] rawData) {
        return new GetNewPostContextResponse(rawData);
    }

    protected RawData parse(byte[] rawData) {
        return parseContextResponse(rawData);
    }

    /**
     * Overridden so every execute() call builds the payload first. fetchNewPostContext reaches the
     * parent through super.execute(), so it does not recurse back into this method.
     */
    @Override
    public MtopResponse2 execute() {
        return fetchNewPostContext();
    }
}
