/*
 * Prepares the topic picker. The constructor reads the submit body from the intent, collects the
 * first image's activity labels as selected topics, merges in hot topics and hands the list to
 * TopicListUI. buildResultIntent later rewrites that image's activity labels from the chosen
 * topics and returns the body as JSON in a result intent. It also logs how the topic count changed
 * against topicCount.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tmall.wireless.imagelab.common.TMImlabUI;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IntentRouter2;
import unnamed.Topic;
import unnamed.BasePresenter2;
import unnamed.LabelRelation;
import unnamed.SubmitBody;
import unnamed.ImageBody;
import unnamed.TopicUtil;

public class TMFunSubmitTopicListPresenter extends BasePresenter2<TMFunSubmitTopicListPresenter.TopicListUI> {

    /**
     * Always assigned by parseIntent, even from a null JSON object when the extra is missing or
     * unparsable.
     */
    private SubmitBody postBody;

    /**
     * Number of topics taken from the image before hot topics are added; the baseline for the
     * selectCount event.
     */
    private int topicCount;
    private List<Topic> topics = new ArrayList<>();

    public TMFunSubmitTopicListPresenter(Context context, TopicListUI ui) {
        super(context, ui);

        parseIntent(((Activity)this.context).getIntent());
        // parseIntent must fill topics first, so the body's own topics come ahead of hot ones.
        filterHotTopics();

        getUI().updateTopicList(topics);
    }

    private void parseIntent(Intent intent) {
        if (IntentRouter2.matches(intent, "funSubmitTopic")) {
            JSONObject jsonBody = null;
            String brands = IntentRouter2.getQueryParam(intent, "extra_submit_body");

            try {
                jsonBody = brands == null ? null : new JSONObject(brands);
            } catch (JSONException e) {
            }

            postBody = new SubmitBody(jsonBody);
        } else {
            JSONObject jsonBody = null;
            try {
                String strBody = intent.getStringExtra("extra_submit_body");
                jsonBody = strBody == null ? null : new JSONObject(strBody);
            } catch (JSONException e) {
            }

            postBody = new SubmitBody(jsonBody);
        }

        if (postBody == null) {
            return;
        }

        if (postBody.images == null) {

            return;
        }

        if (postBody.images.size() <= 0) {

            return;
        }

        ImageBody currentImage = postBody.images.get(0);
        if (currentImage.labels == null) {
            return;
        }

        LabelRelation item;
        for (int i = 0, len = currentImage.labels.size(); i < len; i++) {
            item = currentImage.labels.get(i);
            // Only activity labels become topics; other labels are kept later by
            // buildResultIntent.
            if (item.type.equals("activity")) {
                Topic topic = new Topic(null);
                topic.title = item.name;
                topic.id = item.id;
                topic.selected = true;
                topic.type = item.type;

                topics.add(topic);
            }
        }

        topicCount = topics.size();

    }

    private void filterHotTopics() {
        ArrayList<Topic> hotTopics = TopicUtil.getHotTopics();

        if (hotTopics == null || hotTopics.size() <= 0) {
            return;
        }

        // Hot topics are appended after the body's topics, and duplicates by id are then dropped
        // keeping the first. A body topic therefore wins over a hot topic with the same id: ids 3,
        // 8 plus hot 8, 9 give 3, 8, 9.
        topics.addAll(hotTopics);

        ArrayList<Topic> tempTopic = new ArrayList<>();

        tempTopic.add(topics.get(0));

        Topic topic;
        for (int i = 0, len = topics.size(); i < len; i++) {
            for (int j = 0, count = tempTopic.size(); j < count; j++) {
                topic = tempTopic.get(j);

                if (topic.id == topics.get(i).id) {
                    break;
                } else {
                    if (j == count - 1) {
                        tempTopic.add(topics.get(i));
                    }
                }
            }
        }

        topics = tempTopic;
    }

    public Intent buildResultIntent(List<Topic> topics) {
        Intent intent = new Intent();

        // A null list means no change: the body is returned as parsed, and the logged delta is
        // minus topicCount.
        if (topics == null) {
            if (postBody != null) {
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("count", 0 - topicCount);
                TMStaUtil.commitButtonEvent("selectCount", eventMap);

                intent.putExtra("extra_submit_body", postBody.toJsonString());
            }
        } else {
            if (postBody != null) {
                HashMap<String, Object> eventMap = new HashMap<>();
                // Delta example: with two topics at start and three chosen, the event logs 1.
                eventMap.put("count", topics.size() - topicCount);
                TMStaUtil.commitButtonEvent("selectCount", eventMap);

                List<LabelRelation> result = new ArrayList<>();


                if (postBody.images != null && postBody.images.size() > 0) {
                    ImageBody currentImage = postBody.images.get(0);

                    if (currentImage.labels != null) {
                        LabelRelation item;
                        for (int i = 0, len = currentImage.labels.size(); i < len; i++) {
                            item = currentImage.labels.get(i);
                            // Non-activity labels are kept in order. Each chosen topic is then
                            // appended as a fresh label at 0, 0 facing right, which replaces all
                            // earlier activity labels.
                            if (!item.type.equals("activity")) {
                                result.add(item);
                            }
                        }
                    }

                    Topic topic;
                    LabelRelation labelItem;
                    for (int i = 0, len = topics.size(); i < len; i++) {
                        topic = topics.get(i);

                        labelItem = new LabelRelation(null);
                        labelItem.type = topic.type;
                        labelItem.id = topic.id;
                        labelItem.x = 0;
                        labelItem.y = 0;
                        labelItem.direction = "right";
                        labelItem.name = topic.title;

                        result.add(labelItem);
                    }

                    currentImage.labels = result;
                }

                intent.putExtra("extra_submit_body", postBody.toJsonString());
            }
        }

        return intent;
    }

    public interface TopicListUI extends TMImlabUI {
        void updateTopicList(List<Topic> topics);
    }
}
