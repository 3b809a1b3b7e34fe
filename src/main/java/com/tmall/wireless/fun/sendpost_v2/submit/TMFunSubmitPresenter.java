/*
 * Backs the post-submit screen. parseIntent reads a SubmitBody from either a router URL or plain
 * intent extras, loads a square thumbnail of the first image, and turns that image's labels into
 * an input hint and a topic line for SubmitUI. Non-empty text first goes through TMFunSubmitModel,
 * whose callbacks land in checkPassTrySubmit, onKFCChecked and showError. submitPost then hands
 * the body to TMPostUploadManager. postBody, thumbnail and imagePath are shared across these
 * steps, and submitPost recycles and clears the thumbnail.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.imagelab.common.TMImlabUI;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IntentRouter2;
import unnamed.DimenUtils;
import unnamed.CacheFileStore2;
import unnamed.BitmapScaler;
import unnamed.ImageHelper;
import unnamed.Router;
import unnamed.ImageCacheManager;
import unnamed.GoodsInfo;
import unnamed.Topic;
import unnamed.BasePresenter2;
import unnamed.LabelRelation;
import unnamed.SubmitBody;
import unnamed.ImageBody;
import unnamed.LabelItem;
import unnamed.TopicUtil;
import unnamed.IntentFlags;
import unnamed.TMAccountManagerImpl;

public class TMFunSubmitPresenter extends BasePresenter2<TMFunSubmitPresenter.SubmitUI> implements TMFunSubmitModel.Callbacks {

    /**
     * Read from the enableCrop flag of a router intent, defaulting to true; plain-extra intents
     * leave it unchanged.
     */
    public boolean enableCrop = true;
    private TMFunSubmitModel model;

    private String callerName;

    private SubmitBody postBody;

    private ImageBody currentImage;
    private Bitmap thumbnail;
    private String imagePath;

    public TMFunSubmitPresenter(Activity activity, SubmitUI ui) {
        super(activity, ui);

        initModel();
    }

    /**
     * Registers this presenter as the model's callbacks before anything can call submit, then
     * reads the launching intent; context must be an Activity for the cast.
     */
    private void initModel() {
        model = new TMFunSubmitModel();
        model.setCallbacks(this);

        parseIntent(((Activity) context).getIntent());
    }

    public void parseIntent(Intent intent) {
        // Router-style intents carry values as query parameters; any other intent carries them as
        // string extras.
        if (IntentRouter2.matches(intent, "funSubmit_v2") || IntentRouter2.matches(intent, "funSPDescription")) {

            // callerName and imagePath are only filled while empty, so a later parseIntent call
            // keeps the first values.
            if (TextUtils.isEmpty(callerName)) {
                callerName = IntentRouter2.getQueryParam(intent, "callerName");
            }

            JSONObject jsonBody = null;
            String brands = IntentRouter2.getQueryParam(intent, "extra_submit_body");

            if (!TextUtils.isEmpty(brands)) {
                try {
                    jsonBody = new JSONObject(brands);
                } catch (JSONException e) {
                }
            }

            // Without a JSON body, a single-image body is built from the extra-input path plus
            // optional brand labels, with callerName and sourceName both set to the caller name.
            if (jsonBody == null) {
                String image = IntentRouter2.getQueryParam(intent, "extra-input");

                if (TextUtils.isEmpty(image)) {
                    return;
                } else {
                    List<ImageBody> listImage = new ArrayList<>();

                    ImageBody item = new ImageBody(null);
                    item.path = image;
                    item.labels = new ArrayList<>();

                    String strBrand = IntentRouter2.getQueryParam(intent, "extra_brand_info");

                    if (!TextUtils.isEmpty(strBrand)) {
                        attachBrands(item, strBrand);
                    }

                    listImage.add(item);

                    SubmitBody body = new SubmitBody(null);
                    body.callerName = callerName;
                    body.sourceName = callerName;
                    body.images = listImage;

                    postBody = body;
                }
            } else {
                postBody = new SubmitBody(jsonBody);
            }

            if (TextUtils.isEmpty(imagePath)) {
                imagePath = IntentRouter2.getQueryParam(intent, "imageWithLabel");
            }

            enableCrop = IntentFlags.getBoolean(intent, "enableCrop", true);
        } else {

            if (TextUtils.isEmpty(callerName)) {
                callerName = intent.getStringExtra("callerName");
            }

            JSONObject jsonBody = null;
            String strBody = intent.getStringExtra("extra_submit_body");
            if (!TextUtils.isEmpty(strBody)) {
                try {
                    jsonBody = new JSONObject(strBody);
                } catch (JSONException e) {
                }
            }

            // Plain intents need a JSON body; without one nothing else is set up.
            if (jsonBody == null) {
                return;
            }

            postBody = new SubmitBody(jsonBody);

            if (TextUtils.isEmpty(imagePath)) {
                imagePath = intent.getStringExtra("imageWithLabel");
            }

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

        currentImage = postBody.images.get(0);

        // The thumbnail is decoded only while none is held; the labelled image path wins over the
        // first image's own path when present.
        if (thumbnail == null) {
            if (!TextUtils.isEmpty(imagePath)) {
                thumbnail = loadThumbnail(imagePath);
            } else {
                thumbnail = loadThumbnail(currentImage.path);
            }

            getUI().showThumbnail(thumbnail);
        }

        if (currentImage.labels == null) {
            return;
        }

        String temp = "";
        List<Topic> mTopics = new ArrayList<>();
        LabelRelation item;
        boolean brandSubmited = false;
        // Activity labels become selected topics; any brand label with an attached item switches
        // the input hint to the item hint.
        for (int i = 0, len = currentImage.labels.size(); i < len; i++) {
            item = currentImage.labels.get(i);

            if (TextUtils.isEmpty(item.type)) {
                continue;
            }

            if (item.type.equals("activity")) {

                Topic topic = new Topic(null);
                topic.title = item.name;
                topic.id = item.id;
                topic.selected = true;
                topic.type = item.type;

                mTopics.add(topic);
            } else if (item.type.equals("brand")) {
                if (item.hasItem) {
                    brandSubmited = true;
                }
            }
        }

        if (brandSubmited) {
            getUI().updateInputHint(TopicUtil.getItemHint());
        } else {
            getUI().updateInputHint(TopicUtil.getDefaultHint());
        }

        // Keeps the first topic for each id in first-seen order, so ids 5, 7, 5 become 5, 7. A
        // topic is added only when the inner loop reaches the last kept entry without a match.
        if (mTopics.size() > 1) {
            ArrayList<Topic> tempTopic = new ArrayList<>();

            tempTopic.add(mTopics.get(0));

            Topic topic;

            for (int i = 0, len = mTopics.size(); i < len; i++) {
                for (int j = 0, count = tempTopic.size(); j < count; j++) {
                    topic = tempTopic.get(j);

                    if (topic.id == mTopics.get(i).id) {
                        break;
                    } else {
                        if (j == count - 1) {
                            tempTopic.add(mTopics.get(i));
                        }
                    }
                }
            }

            mTopics = tempTopic;
        }

        Topic topic1;
        // Titles are joined with six spaces after each, including the last; an empty result hides
        // the topic row.
        for (int i = 0, len = mTopics.size(); i < len; i++) {
            topic1 = mTopics.get(i);

            if (TextUtils.isEmpty(topic1.type)) {
                continue;
            }

            if (!topic1.type.equals("activity")) {
                continue;
            }

            temp = temp + topic1.title;
            temp = temp + "      ";
        }

        if (TextUtils.isEmpty(temp)) {
            getUI().hideTopics();
        } else {
            getUI().showTopics(temp);
        }
    }

    /**
     * Sends the current body as JSON to the funSubmitTopic route along with a page spm; postBody
     * must already be set.
     */
    public Intent buildTopicIntent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("extra_submit_body", postBody.toJsonString());
        params.put("spm", TMStaUtil.buildSpmWithIndex(((TMActivity)context).createPageSpmB(), "addTopicView", 0));
        Intent intent = IntentRouter2.buildIntent(context, "funSubmitTopic", params);
        return intent;
    }

    public void submitText(String text) {
        // Non-empty text reaches getUI().submit() only through the model's check and
        // checkPassTrySubmit; empty text skips the check.
        if (text.length() > 0) {
            model.submit(text);
        } else {
            getUI().submit();
        }
    }

    public void showGuideIfNeeded() {

        // The guide shows only while the showSubmitGuide preference is absent or true, and the
        // flag is cleared at once with an asynchronous apply.
        SharedPreferences sp = context.getSharedPreferences("fun", Context.MODE_PRIVATE);
        boolean uploadMultiGuide = sp.getBoolean("showSubmitGuide", true);

        if (uploadMultiGuide) {
            getUI().showGuide(true);

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("showSubmitGuide", false);
            editor.apply();
        }
    }

    public boolean submitPost(String text, boolean applyFun, ArrayList<String> multiImages) {
        ITMAccountManager tmAccountManager = TMAccountManagerImpl.getInstance();
        // A missing account manager does not block submission; only a present, logged-out one
        // does, which requests login and returns false.
        if (tmAccountManager != null && !tmAccountManager.isLogin()) {
            getUI().requestLogin();
            return false;
        }

        TMPostUploadManager.PostEntry item = new TMPostUploadManager.PostEntry();

        postBody.text = text;
        postBody.applyFun = applyFun;

        // The thumbnail is written as a JPEG at quality 90, and the path is stored on the body;
        // deleteTempBody removes that file.
        postBody.thumbnailPath = ImageHelper.saveBitmap(thumbnail, context, Bitmap.CompressFormat.JPEG, 90);

        item.postBody = postBody;

        // Extra images are appended after the existing ones, each built from a JSON object holding
        // only its path under "image".
        if (multiImages != null && multiImages.size() > 0) {
            ImageBody multiImage;
            JSONObject body;
            for (int i = 0, len = multiImages.size(); i < len; i++) {
                body = new JSONObject();
                try {
                    body.put("image", multiImages.get(i));
                } catch (JSONException ingore) {
                }

                multiImage = new ImageBody(body);
                item.postBody.images.add(multiImage);
            }
        }

        // Nulls the type of every label on every image of the shared postBody before upload, so
        // the body carries no activity or brand types afterwards.
        if (item.postBody.images != null) {
            for (int i = 0, len = item.postBody.images.size(); i < len; i++) {
                ImageBody imageBody = item.postBody.images.get(i);
                if (imageBody.labels != null) {
                    for (int j = 0, count = imageBody.labels.size(); j < count; j++) {
                        imageBody.labels.get(j).type = null;
                    }
                }
            }
        }

        TMPostUploadManager manager = TMPostUploadManager.getInstance(context);
        manager.submitPost(item);

        // Recycled after saving, so submitPost leaves thumbnail null and a later parseIntent would
        // decode a new one.
        if (thumbnail != null) {
            thumbnail.recycle();
            thumbnail = null;
        }

        if (!TextUtils.isEmpty(imagePath)) {
            ImageCacheManager.getInstance(context.getApplicationContext()).remove(imagePath);
        }

        // Posts started from the system gallery navigate to the fun tab afterwards.
        if (!TextUtils.isEmpty(callerName) && "systemGallery".equals(callerName)) {
            Router.navigate(context, "tmall://tab.switch/fun");
        }

        return true;
    }

    public void deleteTempBody() {
        if (postBody != null && !TextUtils.isEmpty(postBody.thumbnailPath)) {
            CacheFileStore2.delete(postBody.thumbnailPath);
        }
    }

    /**
     * Deletes the file named by imagePath, not the first image's path.
     */
    public void deleteImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            CacheFileStore2.delete(imagePath);
        }
    }

    public String getCallerName() {
        return callerName;
    }

    /**
     * 未使用回调
     */
    @Override
    public void requestLogin() {

    }

    /**
     * 未使用回调
     */
    @Override
    public void showNetworkError() {

    }

    @Override
    public void showError(String error) {
        // Only reached from the model for error code -101.
        getUI().showToast(error);
    }

    @Override
    public void checkPassTrySubmit() {
        getUI().submit();
    }

    @Override
    public void onKFCChecked() {
        getUI().onKFCChecked();
    }


    public Bitmap loadThumbnail(String originImagePath) {
        // Decodes the full file, then scales it to a square whose side is 84dp converted to pixels
        // by DimenUtils.
        Bitmap bitmap = BitmapFactory.decodeFile(originImagePath);
        int w = DimenUtils.dp2px(null, 84f);
        int h = w;
        Bitmap thumbnail = BitmapScaler.scale(bitmap, w, h);
        return thumbnail;
    }

    public interface SubmitUI extends TMImlabUI {
        void showThumbnail(Bitmap img);

        void updateInputHint(String hint);

        void showGuide(boolean shouldShow);

        void hideTopics();

        void showTopics(String topics);

        void submit();

        void tryHideSoftInput();

        void onKFCChecked();
    }

    /**
     * Parses a JSON array of goods and adds one brand label per entry to item.labels; null, empty
     * or unparsable input adds nothing.
     */
    private void attachBrands(ImageBody item, String strBrand) {
        if (item == null) {
            return;
        }

        if (TextUtils.isEmpty(strBrand)) {
            return;
        }

        JSONArray jsonArray = null;

        try {
            jsonArray = new JSONArray(strBrand);
        } catch (JSONException ingore) {

        }

        if (jsonArray == null) {
            return;
        }

        List<GoodsInfo> infos = GoodsInfo.parse(jsonArray);

        // Labels stack in a column at 40% of the screen width, on odd sixths of it; with a width
        // of 1080, x is 432 and y is 180, 540, 900 for the first three.
        int width = DimenUtils.getScreenWidth();
        int space = width / 6;

        int x = (int) (width * 0.4f);
        int y;
        GoodsInfo info;
        for (int i = 0, len = infos.size(); i < len; i++) {
            info = infos.get(i);
            y = (2 * i + 1) * space;

            LabelRelation relation = createBrandLabel(info.name, info.itemId, info.labelId, info.source, x, y, true);
            item.labels.add(relation);
        }
    }


    /**
     * Builds a brand LabelRelation whose x and y are both divided by the screen width; a label at
     * 432, 540 on a 1080-wide screen gets 0.4 and 0.5. Direction follows facingLeft of the new
     * LabelItem, which is not set here, and hasItem is set only for a nonzero item id.
     */
    public LabelRelation createBrandLabel(String name, long itemID, long labelID, String source, int x, int y, boolean canDelete) {
        LabelItem label = new LabelItem();
        label.labelId = labelID;
        label.itemId = itemID;
        label.name = name;
        label.type = "brand";
        label.source = source;
        label.x = x;
        label.y = y;
        label.canDelete = canDelete;


        LabelRelation relation = new LabelRelation(null);
        relation.type = label.type;
        relation.id = label.labelId;
        relation.x = label.x / (float) DimenUtils.getScreenWidth();
        relation.y = label.y / (float) DimenUtils.getScreenWidth();
        relation.direction = label.facingLeft ? "left" : "right";

        relation.itemId = label.itemId;

        if (relation.itemId != 0) {
            relation.hasItem = true;
        }

        relation.name = label.name;
        relation.source = label.source;

        return relation;
    }

    /**
     * Returns the first image's own path, which can differ from imagePath.
     */
    public String getImagePath() {
        return currentImage != null ? currentImage.path : null;
    }
}
