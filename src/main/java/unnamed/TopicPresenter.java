/*
 * Backs the topic-picking page: it loads the post draft from the launching Intent, gathers the
 * first image's activity labels as already-checked topics, appends hot topics from FunConfig2
 * without duplicate labelIds, and hands the list to the view once at construction. When the user
 * finishes, buildResultIntent rewrites the first image's activity labels to match the selection,
 * reports how the topic count changed, and returns the draft as extra_submit_body. The
 * constructor's order matters, because loadIntent records originalCount before hot topics are
 * added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicPresenter extends ContextUiHolder<TopicPresenter.TopicListView> {

    private NewPostBody postBody;

    /**
     * Starts with the post's own activity topics, then hot topics, and is replaced by the
     * deduplicated list in loadHotTopics.
     */
    private List<Tag> topics = new ArrayList<Tag>();

    /**
     * 原先加标成功的话题的数量
     */
    private int originalCount;

    public TopicPresenter(Context context, TopicListView view) {
        super(context, view);
        loadIntent(((Activity) context).getIntent());
        loadHotTopics();
        getUi().updateTopicList(topics);
    }

    private void loadIntent(Intent intent) {
        // Navigator-routed intents carry the draft as a raw query parameter, others as an extra; a
        // missing or malformed draft still yields a NewPostBody built from null.
        if(NavigatorHelper.matchesPage(intent, "funSubmitTopic")){
            JSONObject body = null;
            try {
                String json = NavigatorHelper.getRawQueryParam(intent,"extra_submit_body");
                body = json == null ? null : new JSONObject(json);
            } catch (JSONException e) {
            }
            postBody = new NewPostBody(body);
        }else{
            JSONObject body = null;
            try {
                String json = intent.getStringExtra("extra_submit_body");
                body = json == null ? null : new JSONObject(json);
            } catch (JSONException e) {
            }
            postBody = new NewPostBody(body);
        }
        if (postBody != null && postBody.images != null && postBody.images.size() > 0) {
            PostImage image = postBody.images.get(0);
            if (image.labelRelations != null) {
                ImageLabel relation;
                String type;
                int size = image.labelRelations.size();
                for (int i = 0; i < size; i++) {
                    relation = image.labelRelations.get(i);
                    type = relation.type;
                    if (type.equals("activity")) {
                        Tag tag = new Tag(null);
                        tag.name = relation.labelName;
                        tag.labelId = relation.labelId;
                        tag.checked = true;
                        tag.type = relation.type;
                        topics.add(tag);
                    }
                }
            }
        }
        // Counted before hot topics are merged, so it holds only the post's own topics.
        originalCount = topics.size();
    }

    private void loadHotTopics() {
        ArrayList<Tag> hotTopics = FunConfig2.getHotTopics();
        if (hotTopics != null && hotTopics.size() > 0) {
            topics.addAll(hotTopics);
            // 按 labelId 去重
            List<Tag> tempTopics = new ArrayList<Tag>();
            // Post topics come first, so on a labelId clash the checked post topic is kept over
            // the hot one; post id 3 with hot ids 3 and 8 gives 3 (checked) and 8.
            tempTopics.add(topics.get(0));
            int len = topics.size();
            for (int i = 0; i < len; i++) {
                int tempLen = tempTopics.size();
                for (int j = 0; j < tempLen; j++) {
                    if (tempTopics.get(j).labelId == topics.get(i).labelId) {
                        break;
                    }
                    if (j == tempLen - 1) {
                        tempTopics.add(topics.get(i));
                    }
                }
            }
            topics = tempTopics;
        }

    }

    public Intent buildResultIntent(List<Tag> selectedTopics) {
        Intent rIntent = new Intent();
        // A null selection leaves the labels untouched and reports the count as the negative of
        // the original, e.g. -2 when two topics were set.
        if (selectedTopics == null) {
            if (postBody != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("count", 0 - originalCount);
                TMStaUtil.sendControlEvent("selectCount", map);
                rIntent.putExtra("extra_submit_body", postBody.toJsonString());
            }
        } else {
            if (postBody != null) {
                HashMap<String, Object> map = new HashMap<>();
                // Reports the net change; 3 selected from 1 original gives 2.
                map.put("count", selectedTopics.size() - originalCount);
                TMStaUtil.sendControlEvent("selectCount", map);

                List<ImageLabel> labelRelations = new ArrayList<ImageLabel>();
                if (postBody.images != null && postBody.images.size() > 0) {
                    PostImage image = postBody.images.get(0);
                    if (image.labelRelations != null) {
                        ImageLabel relation;
                        String type;
                        int size1 = image.labelRelations.size();
                        for (int i = 0; i < size1; i++) {
                            relation = image.labelRelations
                                    .get(i);
                            type = relation.type;
                            // Non-activity labels such as brands are kept, while activity labels
                            // are dropped and rebuilt from the selection.
                            if (!type.equals("activity")) {
                                labelRelations.add(relation);
                            }
                        }
                    }
                    int size = selectedTopics.size();
                    for (int i = 0; i < size; i++) {
                        Tag tag = selectedTopics.get(i);
                        // Selected topics get a zero position and right orientation.
                        ImageLabel relation = new ImageLabel(null);
                        relation.type = tag.type;
                        relation.labelId = tag.labelId;
                        relation.posX = 0;
                        relation.posY = 0;
                        relation.orientation = "right";
                        relation.labelName = tag.name;
                        labelRelations.add(relation);
                    }
                    // Only the first image is rewritten, and the body is serialised afterwards so
                    // the result carries the new labels.
                    image.labelRelations = labelRelations;
                }
                rIntent.putExtra("extra_submit_body",postBody.toJsonString());
            }
        }
        return rIntent;
    }

    /**
     * Receives the merged topic list once, from the constructor.
     */
    public interface TopicListView extends BaseView {

        void updateTopicList(List<Tag> topics);

    }

}
