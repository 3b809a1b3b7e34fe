/*
 * Maps one post JSON object to many fields: author, counters, video data, linked labels, likers,
 * replies, related posts and items. The key names are public constants so other code can use the
 * same keys. The constructor reads everything and hands nested arrays to the parseList or
 * fromJsonArray helpers of the element classes. toJSONData writes back only a small subset: text,
 * image, type, videoId, coordinates and label relations. isVideo combines type and canPlay.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Post extends DataModel {

    /**
     * Twelve fallback colors for imageKeynote; the random index is always 0 to 11.
     */
    public static String[] DEFAULT_COLORS = {"#e6cfcf", "#e6d5cf", "#e6d8cf", "#e6ddcf",  "#e6e3cf", "#d9e6cf", "#cfe6cf", "#cfe6da", "#cfd8e6", "#cfcfe6", "#e0cfe6", "#dccfe6"};
    public static String postIdKey = "postId";
    public static String authorNickKey = "authorNick";
    public static String authorDisplayNameKey = "authorDisplayName";
    public static String authorAvatarNoSizeKey = "authorAvatarNoSize";
    public static String authorStampKey = "authorStamp";
    public static String textKey = "text";
    public static String likeCountKey = "likeCount";
    public static String heatKey = "heat";
    public static String replyCountKey = "replyCount";
    public static String reportCountKey = "reportCount";
    public static String longitudeKey = "longitude";
    public static String latitudeKey = "latitude";
    public static String imageKey = "image";
    public static String imageWithLabelsKey = "imageWithLabels";
    public static String gmtCreateKey = "gmtCreate";
    public static String gmtModifiedKey = "gmtModified";
    public static String alreadyLikedKey = "alreadyLiked";
    public static String canDeleteKey = "canDelete";
    public static String canReportKey = "canReport";
    public static String labelRelationsKey = "labelRelations";
    public static String likersKey = "likers";
    public static String followAuthorFlagKey = "followAuthorFlag";
    public static String niceReplyListKey = "niceReplyList";
    public static String relevantPostsKey = "relevantPosts";
    public static String itemsKey = "items";
    public static String imageKeynoteKey = "imageKeynote";
    public static String typeKey = "type";
    public static String videoIdKey = "videoId";
    public static String videoDomainKey = "videoDomain";
    public static String canPlayKey = "canPlay";
    public static String authorIdKey = "authorId";
    public static String deletedKey = "deleted";
    public static String collectCountKey = "collectCount";
    public static String recommendationKey = "recommendation";
    public static String relevantIconKey = "relevantIcon";
    public static String relevantActionKey = "relevantAction";
    public static String relevantOfficialActivitiesKey = "relevantOfficialActivities";
    public static String relevantAlbumLinkKey = "relevantAlbumLink";
    public static String recommendationInPostKey = "recommendationInPost";
    public static String showDislikeKey = "showDislike";
    public static String recMetaKey = "recMeta";
    public static String relevantPostsRecMetaKey = "relevantPostsRecMeta";
    public static String categoryNameKey = "categoryName";
    public static String isSelectTagFlagKey = "isSelectTagFlag";
    public static String customUrlKey = "customUrl";
    public static String multipleKey = "multiple";
    public static String itemRecommendReasonKey = "itemRecommendReason";

    //for show
    public int loadState = 0;
    /**
     * These display fields are never read from or written to JSON; they start at loadState 0,
     * visible false and enabled true, and keep whatever callers set.
     */
    public boolean visible = false;
    public boolean enabled = true;

    /**
     * Stays 0 when the post is built from null or the key is absent.
     */
    public long postId = 0;
    public String authorNick;
    public String authorAvatar;
    public String text;
    public long likeCount;
    public long heat;
    public long replyCount;
    public long reportCount;
    public String image;
    public String imageWithLabels;
    public long gmtCreate;
    public long gmtModified;
    public boolean alreadyLiked;
    public boolean canDelete;
    public boolean canReport;
    public String authorStamp;
    public String authorDisplayName;
    /**
     * optDouble yields NaN for a missing key, so the coordinates may be NaN rather than 0.
     */
    public double longitude;
    public double latitude;
    public List<LabelRelation> labelRelations;
    public List<PostLiker> likers;
    public List<ReplyInfo> niceReplyList;
    public List<RelevantPost> relevantPosts;
    public List<ItemInfo2> items;
    public int followAuthorFlag;
    public String type;
    public String videoId;
    public String videoDomain;
    /**
     * Boxed: null only when the post was built from null JSON, since the constructor otherwise
     * always assigns the result of optBoolean.
     */
    public Boolean canPlay;
    public long authorId;
    public boolean deleted;
    public int collectCount;
    public String recommendation;
    public String relevantIcon;
    public String relevantAction;
    public String relevantOfficialActivities;
    public String relevantAlbumLink;
    public Recommendation recommendationInPost;
    public boolean showDislike;
    public RecMeta recMeta;
    public RecMeta relevantPostsRecMeta;
    public String imageKeynote;
    public String categoryName;
    public boolean isSelectTagFlag;
    public String customUrl;
    public boolean multiple;
    public String itemRecommendReason;


    /**
     * 解析帖子列表JSON串
     *
     * @param postsJson 帖子列表JSON串
     */
    public static ArrayList<Post> parseList(JSONArray postsJson) {
        // One Post per index; non-object entries give Posts with default fields. Null or empty
        // input gives an empty list.
        ArrayList<Post> result = new ArrayList<>();
        if (postsJson != null && postsJson.length() > 0) {
            for (int i = 0; i < postsJson.length(); i++) {
                result.add(new Post(postsJson.optJSONObject(i)));
            }
        }
        return result;
    }

    public static boolean isVideo(Post post) {
        // Null-safe: needs canPlay to be exactly TRUE, which also rules out a null canPlay, and
        // type equal to "video". Example: type "video" with canPlay false returns false.
        return post != null && Boolean.TRUE.equals(post.canPlay) && "video".equals(post.type);
    }

    public Post(JSONObject json) {
        if (json != null) {
            this.postId = json.optLong(postIdKey);
            this.authorNick = json.optString(authorNickKey);
            // The avatar comes from the authorAvatarNoSize key, not from a key named after the
            // field.
            this.authorAvatar = json.optString(authorAvatarNoSizeKey);
            this.text = json.optString(textKey);
            this.likeCount = json.optLong(likeCountKey, 0);
            this.heat = json.optLong(heatKey);
            this.replyCount = json.optLong(replyCountKey);
            this.reportCount = json.optLong(reportCountKey);
            this.image = json.optString(imageKey);
            this.imageWithLabels = json.optString(imageWithLabelsKey);
            this.gmtCreate = json.optLong(gmtCreateKey);
            this.gmtModified = json.optLong(gmtModifiedKey);
            this.alreadyLiked = json.optBoolean(alreadyLikedKey);
            this.canDelete = json.optBoolean(canDeleteKey);
            this.canReport = json.optBoolean(canReportKey);
            this.authorStamp = json.optString(authorStampKey, "");
            this.authorDisplayName = json.optString(authorDisplayNameKey, "");
            this.longitude = json.optDouble(longitudeKey);
            this.latitude = json.optDouble(latitudeKey);
            // LabelRelation.parseList gives an empty list for a missing array, so labelRelations
            // is non-null here.
            this.labelRelations = LabelRelation.parseList(json.optJSONArray(labelRelationsKey));
            this.likers = PostLiker.fromJsonArray(json.optJSONArray(likersKey));
            this.niceReplyList = ReplyInfo.parseList(json.optJSONArray(niceReplyListKey));
            this.relevantPosts = RelevantPost.fromJsonArray(json.optJSONArray(relevantPostsKey));
            this.items = ItemInfo2.parseList(json.optJSONArray(itemsKey));
            // -1 marks an absent follow flag.
            this.followAuthorFlag = json.optInt(followAuthorFlagKey, -1);
            this.type = json.optString(typeKey);
            this.videoId = json.optString(videoIdKey);
            this.videoDomain = json.optString(videoDomainKey);
            // A missing key gives false, autoboxed to Boolean.FALSE.
            this.canPlay = json.optBoolean(canPlayKey);
            this.authorId = json.optLong(authorIdKey);
            this.deleted = json.optBoolean(deletedKey);
            this.collectCount = json.optInt(collectCountKey);
            this.recommendation = json.optString(recommendationKey);
            this.relevantIcon = json.optString(relevantIconKey);
            this.relevantAction = json.optString(relevantActionKey);
            this.relevantOfficialActivities = json.optString(relevantOfficialActivitiesKey);
            this.relevantAlbumLink = json.optString(relevantAlbumLinkKey);
            // Recommendation accepts null and then leaves its fields null, so recommendationInPost
            // is always an object but may be empty.
            this.recommendationInPost = new Recommendation(json.optJSONObject(recommendationInPostKey));
            this.showDislike = json.optBoolean(showDislikeKey, false);
            // Both RecMeta fields are built even when their keys are missing.
            this.recMeta = new RecMeta(json.optJSONObject(recMetaKey));
            this.relevantPostsRecMeta = new RecMeta(json.optJSONObject(relevantPostsRecMetaKey));
            this.imageKeynote = json.optString(imageKeynoteKey);
            // A present keynote gains a "#", e.g. "e6d8cf" becomes "#e6d8cf"; otherwise a random
            // palette color is used, so the same JSON can give different colors on each parse.
            if (!TextUtils.isEmpty(this.imageKeynote)) {
                this.imageKeynote = "#" + this.imageKeynote;
            } else {
                this.imageKeynote = DEFAULT_COLORS[(int)(Math.random() * 12)];
            }
            this.categoryName = json.optString(categoryNameKey);
            this.isSelectTagFlag = json.optBoolean(isSelectTagFlagKey);
            this.customUrl = json.optString(customUrlKey);
            this.multiple = json.optBoolean(multipleKey);
            this.itemRecommendReason = json.optString(itemRecommendReasonKey);
        }
    }

    @Override
    public JSONObject toJSONData() {
        // Builds a new object rather than reusing the input JSON; empty strings and empty lists
        // are left out, so a post parsed from {} writes back {}.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.text)) {
                json.put(textKey, this.text);
            }

            if (!TextUtils.isEmpty(this.image)) {
                json.put(imageKey, this.image);
            }

            if (!TextUtils.isEmpty(this.type)) {
                json.put(typeKey, this.type);
            }

            if (!TextUtils.isEmpty(this.videoId)) {
                json.put(videoIdKey, this.videoId);
            }

            // Written as a pair when either value is positive; NaN or 0 for both leaves them out.
            // Example: latitude 30.2 and longitude 120.1 are both written, while 0 and 0 are
            // dropped.
            if (this.latitude > 0 || this.longitude > 0) {
                json.put(longitudeKey, this.longitude);
                json.put(latitudeKey, this.latitude);
            }

            if (this.labelRelations != null && this.labelRelations.size() > 0) {
                JSONArray labelRelations = new JSONArray();
                // Each relation is called through LabelPlacement, but LabelRelation overrides
                // toJson, so label and relationId are included.
                for (LabelPlacement label : this.labelRelations) {
                    labelRelations.put(label.toJson());
                }
                json.put(labelRelationsKey, labelRelations);
            }
        } catch (JSONException je) {
            // ignore
        }
        return json;
    }
}
