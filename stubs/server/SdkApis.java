package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The post-creation SDK's API: getNewPostContext answers the context of a new post ("param":
 * {"withLabels": [...], "itemId": n}): the given labels, known ones by labelId or else by name,
 * followed by the labels of the posts that show the item, each once; and the label types that
 * labels have. (richNewPost, which the SDK also calls, is in UploadApis.)
 */
public class SdkApis {

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostContext", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject param = r.json("param");
                Map<String, JSONObject> labels = new LinkedHashMap<>();
                JSONArray given = param.optJSONArray("withLabels");
                for (int i = 0; given != null && i < given.length(); i++) {
                    JSONObject label = given.getJSONObject(i);
                    JSONObject row = label.has("labelId") ? s.label(label.optLong("labelId")) : s.find("labels", "name", label.optString("name"));
                    labels.put(row != null ? row.optString("labelId") : "new:" + label.optString("name"), row != null ? row : label);
                }
                long itemId = param.optLong("itemId");
                JSONArray posts = s.table("posts");
                for (int i = 0; itemId > 0 && i < posts.length(); i++) {
                    JSONArray products = posts.getJSONObject(i).optJSONArray("products");
                    for (int k = 0; products != null && k < products.length(); k++) {
                        if (products.getJSONObject(k).optLong("itemId") == itemId) {
                            JSONArray ids = posts.getJSONObject(i).optJSONArray("labels");
                            for (int n = 0; ids != null && n < ids.length(); n++) {
                                JSONObject row = s.label(ids.optLong(n));
                                if (row != null) {
                                    labels.put(row.optString("labelId"), row);
                                }
                            }
                        }
                    }
                }
                JSONArray withLabels = new JSONArray();
                for (JSONObject label : labels.values()) {
                    withLabels.put(new JSONObject().put("labelId", label.optLong("labelId")).put("name", label.optString("name"))
                            .put("type", label.optString("type")).put("logo", label.optString("logo"))
                            .put("description", label.optString("summary")));
                }
                Map<String, JSONObject> types = new LinkedHashMap<>();
                JSONArray all = s.table("labels");
                for (int i = 0; i < all.length(); i++) {
                    String type = all.getJSONObject(i).optString("type");
                    types.put(type, new JSONObject().put("name", type));
                }
                return new JSONObject().put("model", new JSONObject().put("withLabels", withLabels)
                        .put("allowedLabelTypes", new JSONArray(types.values())));
            }
        });
    }
}
