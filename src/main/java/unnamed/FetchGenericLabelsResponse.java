/*
 * Holds the labels parsed from the "labels" array of the model object and returns them from
 * getList in place of PagedResponse's null.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMLabelInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchGenericLabelsResponse extends PagedResponse {
    private ArrayList<TMLabelInfo> labels;

    public FetchGenericLabelsResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
        if (body != null) {
            // labels stays null when the model object is null.
            this.labels = TMLabelInfo.createWithJSONArray(body.optJSONArray("labels"));
        }
    }

    @Override
    public ArrayList<TMLabelInfo> getList() {
        return this.labels;
    }
}
