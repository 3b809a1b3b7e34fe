/*
 * Parses an inbox reply: it reads the "model" object for a "data" array, turns each entry into a
 * Message2, and records the unread system message count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchBoxMessagesResponse extends MtopResponse2 {

    public List<Message2> messages;

    public int unreadSysMsgCount;

    public FetchBoxMessagesResponse(byte[] bytes) {
        super(bytes);
    }

    protected void processResponseBodyDelegate(JSONObject json) throws Exception {
        if (json != null) {
            JSONObject body = json.optJSONObject("model");

            // A reply with no "model" object leaves body null, and this call then throws out of
            // the method.
            JSONArray data = body.optJSONArray("data");

            if (data != null) {
                // Created only when a data array exists, so messages stays null otherwise.
                if (messages == null) {
                    messages = new ArrayList<Message2>();
                }
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    // Each entry must be a JSON object, or the cast throws.
                    JSONObject msgData = (JSONObject) data.get(i);
                    Message2 msgItem = Message2.fromJson(msgData);
                    messages.add(msgItem);
                }
            }

            // An absent count reads as 0.
            unreadSysMsgCount = body.optInt("sysMsgUnreadNum");
        }
    }
}
