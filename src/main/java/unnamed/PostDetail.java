/*
 * Full post model built from one JSON object on top of LocationInfo. It copies author fields,
 * counters, images with their labels, video info, likers, featured replies, recommendation data,
 * linked items and related posts. Nested lists and objects are handed to their own parsers.
 * fillFromJson can be called again on an existing instance to overwrite these fields from a newer
 * object.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class PostDetail extends LocationInfo {
    public long postId;
    public String authorNick;
    public long authorId;
    public String authorDisplayName;
    public String authorAvatar;
    public String authorStamp;
    public int likeCount;
    public int replyCount;
    public int reportCount;
    public int collectCount;
    public List<ImageItem2> images;
    public String type;
    public long videoId;
    public String videoDomain;
    public boolean canPlay;
    public String imageWithLabels;
    public String source;
    public long gmtCreate;
    public long gmtModified;
    public List<PostLiker> likers;
    public boolean alreadyLiked;
    public boolean canDelete;
    public boolean canReport;//是否能举报
    public boolean showDislike;//是否显示不喜欢

    public int followAuthorFlag;
    public List<ReplyInfo> niceReplies;
    public String relevantActivities;//相关活动
    public Recommendation recommendation;
    public List<ItemInfo2> items;
    public List<RelevantPost> relevantPosts;//相关推荐
    public RecMeta recMeta;//推荐元数据
    public RecMeta relevantPostsRecMeta;//相关推荐元数据
    public boolean isSelectTagFlag;
    public String itemRecommendReason;
    public boolean selectTagFlag;


    public PostDetail(JSONObject modelObject) {
        super(modelObject);
        fillFromJson(modelObject);
    }

    /**
     * A null object leaves every field unchanged, so calling this with null on a filled instance
     * keeps the old values.
     */
    public void fillFromJson(JSONObject modelObject) {
        if (modelObject != null) {
            postId = modelObject.optLong("postId");
            authorNick = modelObject.optString("authorNick");
            authorId = modelObject.optLong("authorId");
            authorDisplayName = modelObject.optString("authorDisplayName");
            // The avatar comes from "authorAvatarNoSize", not from "authorAvatar" as in
            // RelevantPost.
            authorAvatar = modelObject.optString("authorAvatarNoSize");
            authorStamp = modelObject.optString("authorStamp");
            likeCount = modelObject.optInt("likeCount");
            replyCount = modelObject.optInt("replyCount");
            reportCount = modelObject.optInt("reportCount");
            collectCount = modelObject.optInt("collectCount");
            // images, likers and relevantPosts come back as empty lists rather than null when
            // their key is missing.
            images = ImageItem2.fromJsonArray(modelObject.optJSONArray("images"));
            type = modelObject.optString("type");
            videoId = modelObject.optLong("videoId");
            videoDomain = modelObject.optString("videoDomain");
            canPlay = modelObject.optBoolean("canPlay");
            imageWithLabels = modelObject.optString("imageWithLabels");
            source = modelObject.optString("source");
            gmtCreate = modelObject.optLong("gmtCreate");
            gmtModified = modelObject.optLong("gmtModified");
            likers = PostLiker.fromJsonArray(modelObject.optJSONArray("likers"));
            alreadyLiked = modelObject.optBoolean("alreadyLiked");
            canDelete = modelObject.optBoolean("canDelete");
            canReport = modelObject.optBoolean("canReport");
            showDislike = modelObject.optBoolean("showDislike");
            followAuthorFlag = modelObject.optInt("followAuthorFlag");
            // Read from "niceReplyList"; the key differs from the field name.
            niceReplies = ReplyInfo.parseList(modelObject.optJSONArray("niceReplyList"));
            // Kept as the raw string stored under "relevantOfficialActivities".
            relevantActivities = modelObject.optString("relevantOfficialActivities");
            // The recommendation and both RecMeta objects are built even when their keys are
            // absent. A RecMeta built from null has null acm and scm.
            recommendation = new Recommendation(modelObject.optJSONObject("recommendationInPost"));
            items = ItemInfo2.parseList(modelObject.optJSONArray("items"));
            relevantPosts = RelevantPost.fromJsonArray(modelObject.optJSONArray("relevantPosts"));
            recMeta = new RecMeta(modelObject.optJSONObject("recMeta"));
            relevantPostsRecMeta = new RecMeta(modelObject.optJSONObject("relevantPostsRecMeta"));
            // isSelectTagFlag and selectTagFlag read two separate keys and do not depend on each
            // other.
            isSelectTagFlag = modelObject.optBoolean("isSelectTagFlag");
            itemRecommendReason = modelObject.optString("itemRecommendReason");
            selectTagFlag = modelObject.optBoolean("selectTagFlag");
        }
    }

    /**
     * Returns the stored json, so values changed through a later fillFromJson call are not
     * reflected.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }

    /**
     * Requires both canPlay and a type of exactly "video"; for example canPlay true with type
     * "image" gives false. Calling equals on the literal also handles a null type.
     */
    public boolean isPlayableVideo() {
        return canPlay && "video".equals(type);
    }

}
