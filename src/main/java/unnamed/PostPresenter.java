/*
 * Drives the post-composing screen: it reads the post draft from the launching Intent, shows a
 * thumbnail, topic names and an input hint on the PostView, checks the text through a
 * ContentSubmitter, and finally queues the post for upload. loadIntent fills postBody, imagePath,
 * callerName and enableCrop, which publish later relies on; the constructor calls it, and later
 * calls keep the callerName, imagePath and thumbnail from the first. The submitter's results
 * return through onSuccess, onFailure and onText, which forward to the view. publish needs a prior
 * load that produced a postBody.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostPresenter extends ContextUiHolder<PostPresenter.PostView> implements
        ContentSubmitter.SubmitCallback {

    //用于标识打开发表页面的来源
    private String callerName;

    /**
     * Path of a local image file from the imageWithLabel parameter; preferred over the post image
     * for the thumbnail, passed to WatermarkSaver on publish and deleted by clearImagePath.
     */
    private String imagePath;

    /**
     * 当前帖子body
     */
    private NewPostBody postBody;

    /**
     * 当前帖子的图片
     */
    private PostImage currentImage;

    /**
     * 当前帖子的缩略图
     */
    private Bitmap thumbnail;

    /**
     * Has this presenter as its callback, so check results arrive at onSuccess, onFailure and
     * onText.
     */
    private ContentSubmitter submitter;

    /**
     * Defaults to true and changes only when loadIntent takes the navigator route.
     */
    public boolean enableCrop = true;

    public PostPresenter(Activity context, PostView view) {
        super(context, view);
        initialize();
    }

    private void initialize() {
        submitter = new ContentSubmitter();
        submitter.setCallback(this);
        // Runs after the submitter is created, loading from the Activity's own Intent.
        loadIntent(((Activity) context).getIntent());
    }

    public void loadIntent(Intent intent) {

        // Intents matched as the funSubmit_v2 or funSPDescription page carry values as raw query
        // parameters; any other intent carries them as extras.
        if (NavigatorHelper.matchesPage(intent, "funSubmit_v2")
          ||NavigatorHelper.matchesPage(intent, "funSPDescription")) {
            // callerName is filled only once, so a later loadIntent keeps the first caller.
            if (TextUtils.isEmpty(callerName)) {
                callerName = NavigatorHelper.getRawQueryParam(intent, "callerName");
            }
            JSONObject body = null;
            String json = NavigatorHelper.getRawQueryParam(intent, "extra_submit_body");
            if (!TextUtils.isEmpty(json)) {
                try {
                    body = new JSONObject(json);
                } catch (JSONException e) {

                }
            }
            // Without a submit body a fresh single-image post is built from the extra-input path;
            // with no path the method returns and any earlier postBody stays in place.
            if (body == null) {
                String path = NavigatorHelper.getRawQueryParam(intent, "extra-input");
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                PostImage postImage = new PostImage(null);
                postImage.imageUrl = path;
                // An empty list is needed here because attachBrands appends to labelRelations.
                postImage.labelRelations = new ArrayList<ImageLabel>();

                String json_brand = NavigatorHelper.getRawQueryParam(intent, "extra_brand_info");
                if(!TextUtils.isEmpty(json_brand)){
                    attachBrands(postImage, json_brand);
                }

                List<PostImage> postImages = new ArrayList<PostImage>();
                postImages.add(postImage);

                NewPostBody tempBody = new NewPostBody(null);
                // callerName fills both source and channelForTrack of the new body.
                tempBody.source = callerName;
                tempBody.channelForTrack = callerName;
                tempBody.images = postImages;

                postBody = tempBody;
            } else {
                postBody = new NewPostBody(body);
            }

            if (TextUtils.isEmpty(imagePath)) {
                imagePath = NavigatorHelper.getRawQueryParam(intent, "imageWithLabel");
            }
            // A missing enableCrop parameter gives true.
            enableCrop = IntentExtras.getBooleanParam(intent, "enableCrop", true);

        } else {

            if (TextUtils.isEmpty(callerName)) {
                callerName = intent.getStringExtra("callerName");
            }

            JSONObject body;

            try {
                String json = intent.getStringExtra("extra_submit_body");
                body = TextUtils.isEmpty(json) ? null : new JSONObject(json);
            } catch (JSONException e) {
                body = null;
            }
            // On this route a missing or malformed body ends loading with nothing shown.
            if (body == null) {
                return;
            }
            postBody = new NewPostBody(body);

            if (TextUtils.isEmpty(imagePath)) {
                imagePath = intent.getStringExtra("imageWithLabel");
            }

        }

        // Only the first image drives the thumbnail, the topics and the hint.
        if (postBody == null || postBody.images == null || postBody.images.size() <= 0) {
            return;
        }

        currentImage = postBody.images.get(0);

        // Decoded once per presenter; a second loadIntent keeps the first thumbnail and does not
        // call showThumbnail again.
        if (thumbnail == null) {
            if(!TextUtils.isEmpty(imagePath)){
                thumbnail = decodeThumbnail(imagePath);
            }else{
                thumbnail = decodeThumbnail(currentImage.imageUrl);
            }
            getUi().showThumbnail(thumbnail);
        }

        //话题
        if (currentImage.labelRelations != null) {
            // Activity labels become checked topic tags, and any brand label tied to an item
            // switches the hint to the with-item text; labels with an empty type are skipped.
            String tempStr = "";
            String type;
            List<Tag> topics = new ArrayList<Tag>();
            boolean hasItem = false;
            ImageLabel relation;
            int size = currentImage.labelRelations.size();
            for (int i = 0; i < size; i++) {
                relation = currentImage.labelRelations.get(i);
                if (TextUtils.isEmpty(relation.type)) {
                    continue;
                }
                if (relation.type.equals("activity")) {
                    Tag tag = new Tag(null);
                    tag.name = relation.labelName;
                    tag.labelId = relation.labelId;
                    tag.checked = true;
                    tag.type = relation.type;
                    topics.add(tag);
                } else if(relation.type.equals("brand") && relation.withItem){
                    hasItem = true;
                }
            }

            //话题列表
            final int listSize = topics.size();

            // Either hint can be null when the config list is empty, since FunConfig2 returns null
            // then.
            if (hasItem) {
                getUi().updateInputHint(FunConfig2.getHintWithItem());
            } else {
                getUi().updateInputHint(FunConfig2.getHintNormal());
            }

            // 按 labelId 去重
            if (listSize > 1) {
                // Keeps the first tag of each labelId in original order: each tag is compared with
                // every kept one and appended only when the last comparison also fails, so ids 5,
                // 7, 5, 9 give 5, 7, 9; the first tag meets itself and is skipped.
                List<Tag> tempTopics = new ArrayList<Tag>();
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

            // Each activity name is followed by six spaces; an empty result hides the topic area
            // instead.
            for (int i = 0, size1 = topics.size(); i < size1; i++) {
                Tag tag = topics.get(i);
                type = tag.type;
                if (!TextUtils.isEmpty(type) && type.equals("activity")) {
                    tempStr += tag.name;
                    tempStr += "      ";
                }
            }
            if (TextUtils.isEmpty(tempStr)) {
                getUi().hideTopics();
            } else {
                getUi().showTopics(tempStr);

            }
        }
    }

    /**
     * Serialises the current postBody into extra_submit_body for the funSubmitTopic page, with an
     * spm value built from the page's spm-B, addTopicView and index 0; needs a loaded postBody and
     * a TMActivity context.
     */
    public Intent buildTopicIntent() {

        HashMap<String, String> parms = new HashMap<>();
        parms.put("extra_submit_body", postBody.toJsonString());

        String spmCnt = TMStaUtil.buildSpmWithIndex(((TMActivity) context).createPageSpmB(), "addTopicView", 0);
        parms.put("spm", spmCnt);

        Intent rIntent = NavigatorHelper.buildPageIntent(context, "funSubmitTopic", parms);
        return rIntent;
    }

    public void submitText(String text) {
        // Non-empty text is checked first and the view submits only from onSuccess; empty text
        // skips the check and submits at once.
        if (text.length() > 0) {
            submitter.submit(text);
        } else {
            getUi().submit();
        }
    }

    public void showSubmitGuide() {
        SharedPreferences sp = context.getSharedPreferences("fun", Context.MODE_PRIVATE);
        // The guide shows only the first time: the flag defaults to true and is written false
        // right after showing, with apply saving it asynchronously.
        if (sp.getBoolean("showSubmitGuide", true)) {
            getUi().showGuide(true);

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("showSubmitGuide", false);

            editor.apply();
        }
    }

    public boolean publish(String content, boolean canCommer, ArrayList<String> imListPath) {
        AccountManager accountManager = AccountManager2.getInstance();
        // A null account manager is treated as logged in; only a known logged-out state asks for
        // login and returns false without queuing anything.
        if (accountManager != null && !accountManager.isLoggedIn()) {
            getUi().requestLogin();
            return false;
        }

        //执行发表操作
        TMPostUploadManager.PostEntry info = new TMPostUploadManager.PostEntry();

        postBody.text = content;
        postBody.applyFun = canCommer;
        // The thumbnail is written as a JPEG at quality 90 and the result is kept as the body's
        // thumbnail, which clearDraftImage later deletes.
        postBody.thumbnail = ImageHelper.saveBitmap(thumbnail, context,
                Bitmap.CompressFormat.JPEG, 90);
        info.postBody = postBody;

        //如果选择了多张图片，把它们一起加入 postBody
        if(imListPath != null && imListPath.size() > 0){

            PostImage uploadImage;
            int imSize = imListPath.size();

            // Each extra path becomes a JSON object with an image key and is appended after the
            // images already in the body.
            for(int i=0;i<imSize;i++){
                JSONObject json = new JSONObject();
                try {
                    json.put("image",imListPath.get(i));
                } catch (JSONException e) {
                }

                uploadImage = new PostImage(json);
                info.postBody.images.add(uploadImage);//PostImage 加入到 images 里
            }

        }

        //清空所有图片标签的类型
        if(info.postBody.images!= null){
            // Every label's type is cleared before queuing, on all images including the ones just
            // added.
            int imSize = info.postBody.images.size();
            ImageLabel imageLabel;
            int labelCount;
            for(int i=0;i<imSize;i++){
                PostImage tempPostImage = info.postBody.images.get(i);
                if(tempPostImage.labelRelations != null ){
                    labelCount = tempPostImage.labelRelations.size();
                    for(int j=0;j<labelCount;j++){
                        imageLabel = tempPostImage.labelRelations.get(j);
                        imageLabel.type = null;
                    }
                }

            }
        }


        // The bitmap is recycled only after saveBitmap has written it, and nulled so later code
        // sees no thumbnail.
        TMPostUploadManager.getInstance(context).submitPost(info);//加入队列

        if (thumbnail != null) {
            thumbnail.recycle();
            thumbnail = null;
        }

        if (!TextUtils.isEmpty(imagePath)) {
            // The labelled image is saved with a watermark through the application context.
            WatermarkSaver.getInstance(context.getApplicationContext())
                    .saveWatermarked(imagePath);
        }
        //如果系统原生相册打开
        if(!TextUtils.isEmpty(callerName) && "systemGallery".equals(callerName)){
            // Posts started from the system gallery then switch the app to the Fun tab.
            PageLauncher.openUrl(context, "shopapp://tab.switch/live?tab=Fun");
        }

        return true;
    }

    public void clearDraftImage() {
        // Deletes the thumbnail file recorded by publish, if there is one.
        if (postBody != null && !TextUtils.isEmpty(postBody.thumbnail)) {
            StorageUtils.deleteFile(postBody.thumbnail);
        }
    }

    public void clearImagePath() {
        if (!TextUtils.isEmpty(imagePath)) {
            StorageUtils.deleteFile(imagePath);
        }
    }

    public String getCallerName() {
        return callerName;
    }

    @Override
    public void onText(String text) {
        getUi().showToast(text);
    }

    @Override
    public void onSuccess() {
        // A passed check lets the view perform the actual submit.
        getUi().submit();
    }

    @Override
    public void onFailure() {
        // A failed or unanswered check is reported to the view; any error text arrives separately
        // through onText.
        getUi().onKFCChecked();
    }

    public Bitmap decodeThumbnail(String imgPath){
        // The file is decoded at full size and then scaled to a square 84 dp on each side, in
        // pixels.
        Bitmap thumb = BitmapFactory.decodeFile(imgPath);
        int dim = DimenUtils.dpToPx(null, 84);
        return BitmapUtils.scaleBitmap(thumb, dim, dim);
    }

    /**
     * 根据商品信息给图片添加品牌标签
     *
     * @param bodyImage    帖子的图片
     * @param json_brand    商品的json
     */
    private void attachBrands(PostImage bodyImage, String json_brand){
        if(bodyImage != null && !TextUtils.isEmpty(json_brand)){
            JSONArray array = null;
            try{
                array = new JSONArray(json_brand);
            } catch(JSONException e){
            }
            // Malformed brand JSON adds no labels.
            if(array != null){
                List<ItemInfo> itemInfoList = ItemInfo.parseList(array);
                int imgWidth = DimenUtils.getCurrentScreenWidth();
                int left;
                // 商品标签按顺序纵向依次摆放
                ItemInfo itemInfoTemp;
                ImageLabel imageLabel;
                int size = itemInfoList.size();
                for (int i=0; i < size; i++){
                    itemInfoTemp = itemInfoList.get(i);

                    // Labels are stacked down the image: item i sits at x equal to 40% of screen
                    // width and y equal to (2i + 1) sixths of it, so on a 1080 px screen x is 432
                    // and the first three y values are 180, 540 and 900.
                    left = i*2 + 1;
                    imageLabel = createBrandRelation(
                            itemInfoTemp.brand,
                            itemInfoTemp.itemId,
                            itemInfoTemp.labelId,
                            itemInfoTemp.source,
                            (int)(imgWidth * 0.4f),
                            ((left)*(imgWidth/6)),
                            true
                    );
                    // Requires a non-null labelRelations, which loadIntent supplies for the image
                    // it builds.
                    bodyImage.labelRelations.add(imageLabel);
                }
            }

        }
    }

    /**
     * Builds an edit label and converts it to an ImageLabel whose position is a fraction of screen
     * width on both axes; for x 432 and y 540 on a 1080 px screen, posX is 0.4 and posY is 0.5.
     */
    public ImageLabel createBrandRelation(String label_name, long itemId,
                                          long brandId, String itemUrlStr, int left, int top, boolean showFlower) {
        ImageEditLabel label = new ImageEditLabel();
        label.labelId = brandId;
        label.itemId = itemId;
        label.name = label_name;
        label.type = "brand";
        label.source = itemUrlStr;

        label.x = left;

        label.y = top;
        label.canDelete = showFlower;

        ImageLabel labelTemp = new ImageLabel(null);
        labelTemp.type = label.type;
        labelTemp.labelId = label.labelId;
        labelTemp.posX = (label.x * 1.0f) / DimenUtils.getCurrentScreenWidth();
        labelTemp.posY = (label.y * 1.0f) / DimenUtils.getCurrentScreenWidth();
        // alignRight maps to orientation left, otherwise right.
        labelTemp.orientation = label.alignRight ? "left" : "right";
        labelTemp.itemId = label.itemId;
        // A non-zero item id marks the label as tied to an item, which loadIntent uses to pick the
        // with-item hint.
        if (labelTemp.itemId != 0) {
            labelTemp.withItem = true;
        }
        labelTemp.labelName = label.name;
        labelTemp.itemSource = label.source;
        return labelTemp;
    }

    public String getCurrentImagePath() {
        return currentImage != null ? currentImage.imageUrl : null;
    }

    /**
     * Screen operations the presenter calls; submit performs the post after a passed check and
     * onKFCChecked reports a failed one.
     */
    public interface PostView extends BaseView {

        void updateInputHint(String hint);

        void showThumbnail(Bitmap bitmap);

        void showTopics(String topicNames);

        void hideTopics();

        void submit();

        void showGuide(boolean fromSave);

        void onKFCChecked();

    }
}
