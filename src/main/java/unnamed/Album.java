/*
 * Turns one album JSON object into public fields and keeps the source object so toJSONData can
 * hand it back unchanged. The constructor reads scalar keys with defaults. Only when showAlbum is
 * true does it fill the images and defaultColors slots, and it turns showAlbum off again when too
 * few images arrive. parseList maps each entry of an array through the constructor.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Album extends DataModel {

    /**
     * Fallback palette of twelve hex colors; Math.random() * 12 truncates to an index from 0 to
     * 11, so every pick lands inside it.
     */
    public static String[]   DEFAULT_COLORS =  {"#e6cfcf", "#e6d5cf", "#e6d8cf", "#e6ddcf", "#e6e3cf", "#d9e6cf", "#cfe6cf", "#cfe6da", "#cfd8e6", "#cfcfe6", "#e0cfe6", "#dccfe6"};
    private static String     albumIdKey = "albumId";
    private static String     followerCountKey = "followerCount";
    private static String     nameKey = "name";
    private static String     ownerDisplayNameKey = "ownerDisplayName";
    private static String     positionKey = "position";
    private static String     postCountKey = "postCount";
    private static String     showAlbumKey = "showAlbum";
    private static String     imagesKey = "images";
    private static String     recMetaKey = "recMeta";
    private static String     avatarKey = "avatar";
    private static String     userIdKey = "userId";
    private static String     keynotesKey = "keynotes";

    public long               albumId;
    public int                followerCount;
    public String             name;
    public String             ownerDisplayName;
    public int                position;
    public int                postCount;
    /**
     * Eight slots, filled only on the showAlbum path; otherwise every slot stays null.
     */
    public String[]           images = new String[8];
    /**
     * Stays all null unless showAlbum is set and the keynotes array has at least six entries.
     */
    public String[]           defaultColors = new String[8];
    public boolean            showAlbum;
    public int                imageCount = 0;
    public RecMeta            recMeta;
    public String             avatar;
    public long               userId;

    private JSONObject json;

    public Album(JSONObject json) {
        this.json = json;
        if (json != null) {
            this.albumId = json.optLong(albumIdKey);
            this.followerCount = json.optInt(followerCountKey);
            this.name = json.optString(nameKey);
            this.ownerDisplayName = json.optString(ownerDisplayNameKey);
            // An absent position reads as -1 rather than 0.
            this.position = json.optInt(positionKey, -1);
            this.postCount = json.optInt(postCountKey);
            this.showAlbum = json.optBoolean(showAlbumKey);
            if (this.showAlbum) {
                JSONArray imagesJson = json.optJSONArray(imagesKey);
                // Six entries are enough to keep showAlbum, but the loop reads all eight indexes;
                // optString past the end returns "", so a six-entry array leaves slots 6 and 7
                // empty.
                if (imagesJson != null && imagesJson.length() >= 6) {
                    for (int i = 0; i < 8; i++) {
                        this.images[i] = imagesJson.optString(i);
                    }
                } else {
                    this.showAlbum = false;
                }

                JSONArray keynotesJson = json.optJSONArray(keynotesKey);
                if (keynotesJson != null && keynotesJson.length() >= 6) {
                    for (int i = 0; i < 8; i++) {
                        this.defaultColors[i] = keynotesJson.optString(i);

                        // A non-empty keynote gets a leading "#", e.g. "e6cfcf" becomes "#e6cfcf";
                        // an empty or missing one is replaced by a random palette color, e.g.
                        // Math.random() of 0.5 gives index 6.
                        if (!TextUtils.isEmpty(this.defaultColors[i])) {
                            this.defaultColors[i] = "#" + this.defaultColors[i];
                        } else {
                            this.defaultColors[i] = DEFAULT_COLORS[(int)(Math.random() * 12)];
                        }
                    }
                }
            }
            // Built even when recMeta is absent, in which case the RecMeta constructor receives
            // null.
            this.recMeta = new RecMeta(json.optJSONObject(recMetaKey));
            this.avatar = json.optString(avatarKey);
            this.userId = json.optLong(userIdKey);
        }
    }

    /**
     * Gives one Album per array index; a non-object entry yields null from optJSONObject and so an
     * Album with default fields. A null or empty array gives an empty list.
     */
    public static ArrayList<Album> parseList(JSONArray albumsJson) {
        ArrayList<Album> result = new ArrayList<>();
        if (albumsJson != null && albumsJson.length() > 0) {
            for (int i = 0; i < albumsJson.length(); i++) {
                result.add(new Album(albumsJson.optJSONObject(i)));
            }
        }
        return result;
    }

    @Override
    public JSONObject toJSONData() {
        // Returns the very object the constructor received, so later changes to it show up here;
        // null if the album was built from null.
        return json;
    }
}
