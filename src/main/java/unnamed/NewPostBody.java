/*
 * Reads a post body from JSON and writes it back in two shapes: toJson for the plain post, and
 * toJsonWithThumbnail with per-image upload state and the thumbnail. Fields held by LocationInfo
 * are handled by super(modelObject) and super.toJson(). Both writers start from that object and
 * then add only their own keys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new post body, sent by toJson or toJsonWithThumbnail.
 */
public class NewPostBody extends LocationInfo {
    /**
     * The writers treat an albumId of 0 or below as no album and leave the key out.
     */
    public long albumId;
    public List<PostImage> images;
    public String source;

    public String channelForTrack;

    public String thumbnail;

    public boolean applyFun;

    public NewPostBody(JSONObject modelObject) {
        super(modelObject);
        // With null, every field keeps its Java default (0, null, false). PostPublisher builds
        // posts this way and then fills the fields by hand.
        if (modelObject != null) {
            // For a missing key optString gives "", where a null-built body has null. Both writers
            // treat the two alike, because TextUtils.isEmpty is true for both.
            albumId = modelObject.optLong("albumId");
            images = PostImage.fromJsonArray(modelObject.optJSONArray("images"));
            source = modelObject.optString("source");
            // text is not declared here; it is inherited.
            text = modelObject.optString("text");
            channelForTrack = modelObject.optString("channelForTrack");
            thumbnail = modelObject.optString("thumbnail");
            applyFun = modelObject.optBoolean("applyFun");
        }
    }

    /**
     * Returns null for empty input or text that is not a JSON object.
     */
    public static NewPostBody fromJson(String json) {
        NewPostBody body = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Only the JSONObject parse can throw here, because the constructor reads with opt
                // getters. On failure body stays null.
                body = new NewPostBody(new JSONObject(json));
            } catch (JSONException e) {
            }
        }

        return body;
    }

    /**
     * Writes albumId only above 0, images only when non-empty, and strings only when non-empty.
     * applyFun is always written, so false survives. The thumbnail is left out.
     */
    @Override
    public JSONObject toJson() {
        // The method adds only its own keys, so LocationInfo's keys are already present in the
        // object.
        JSONObject json = super.toJson();

        // If a put throws, the keys after it are skipped, but the object built so far is still
        // returned.
        try {
            if (albumId > 0) {
                json.put("albumId", albumId);
            }

            if (images != null && images.size() > 0) {
                json.put("images", PostImage.toJsonArray(images));
            }

            if (!TextUtils.isEmpty(source)) {
                json.put("source", source);
            }

            if (!TextUtils.isEmpty(text)) {
                json.put("text", text);
            }

            if (!TextUtils.isEmpty(channelForTrack)) {
                json.put("channelForTrack", channelForTrack);
            }

            json.put("applyFun", applyFun);
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Matches toJson, but each image goes through toJsonArray2 and so carries uploadSuccess, and a
     * non-empty thumbnail is added. Keep both methods in step when adding fields.
     */
    public JSONObject toJsonWithThumbnail() {
        // This starts from super.toJson(), not this.toJson(), so the image array is built only
        // once, by toJsonArray2.
        JSONObject json = super.toJson();

        try {
            if (albumId > 0) {
                json.put("albumId", albumId);
            }

            if (images != null && images.size() > 0) {
                json.put("images", PostImage.toJsonArray2(images));
            }

            if (!TextUtils.isEmpty(source)) {
                json.put("source", source);
            }

            if (!TextUtils.isEmpty(text)) {
                json.put("text", text);
            }

            if (!TextUtils.isEmpty(channelForTrack)) {
                json.put("channelForTrack", channelForTrack);
            }

            json.put("applyFun", applyFun);

            // A thumbnail set by PostPublisher is a local file path. Null or empty leaves the key
            // out.
            if (!TextUtils.isEmpty(thumbnail)) {
                json.put("thumbnail", thumbnail);
            }

        } catch (JSONException e) {
        }

        return json;
    }
}
