/*
 * Presenter for an image edit screen with brand, texture and filter tabs. init reads the launch
 * Intent, which comes in one of two formats, for the image path, brand info and an optional post
 * body. It then decodes the image, picks the starting tab and adds goods labels. Brand and
 * activity labels build up in textLabels and chosen textures in textures. submit turns them, with
 * filterIndex, into a PostImage that is either forwarded to the next page resolved by PageRouter
 * or returned as the activity result. The context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.fun.sendpost_v2.imageedit_v2.TMFunImageEditModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageEditPresenter extends ContextUiHolder<ImageEditPresenter.ImageEditView>
        implements TMFunImageEditModel.ImageEditCallbacks {

    private LaunchParams launchParams;
    /**
     * Set by the show*Tab methods: 0 is brand, 1 texture and 2 filter. openBrandList acts only
     * when this is 0.
     */
    private int currentTab;
    private Bitmap currentBitmap;
    private ArrayList<Effect> filters;
    public String imagePath;
    /**
     * Set by initFilterIndex and changeFilter2. buildPostImageBody sends it as filterId.
     */
    private int filterIndex;
    /**
     * From defTabOfFilter: 1 is brand, 2 texture and 3 filter. Any other value, including an
     * unparsed 0, falls back to the brand tab.
     */
    private int defaultTab;

    private TMFunImageEditModel editModel;

    /**
     * True from openTextureFolder until closeTextureFolderIfOpen or hideTextureFolderIfOpen
     * collapses the folder.
     */
    private boolean textureFolderOpen = false;

    private ArrayList<ImageEditLabel> textLabels = new ArrayList<>();

    /**
     * Every selected texture in pick order. The same item can appear more than once, for example a
     * type 3 texture picked twice, which is why buildPostImageBody dedupes the ids.
     */
    private List<DesignItem> textures = new ArrayList<>();

    /**
     * The texture currently drawn for types 1 and 2. Type 3 has no slot, so several can be drawn
     * at once.
     */
    private DesignItem type1Texture = null;
    private DesignItem type2Texture = null;

    private ImageOptimizeConfig autoFilterManager;

    private SharedPreferences prefs;

    private String brandInfo;

    private Intent brandListIntent;

    /**
     * The last position passed to openBrandList. onBrandSelected places the new label there, so it
     * must have been set first.
     */
    private Point touchPoint;

    private int defaultAlbumId;

    private PostData postBody;

    public ImageEditPresenter(Context context, ImageEditPresenter.ImageEditView ui) {
        super(context, ui);
    }

    /**
     * Must be called once after construction. readIntent runs first because every later step reads
     * launchParams. An empty imagePath asks the view to finish, but init carries on with
     * loadBitmap and the tab setup.
     */
    public void init() {
        autoFilterManager = ImageOptimizeConfig.getInstance();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.tmall.wireless.fun.pref", 0);
        editModel = new TMFunImageEditModel(context, this);
        readIntent();
        if (TextUtils.isEmpty(imagePath)) {
            getUi().finishActivity();
        }
        loadBitmap(imagePath);
        showDefaultTab();
        addGoodsLabels();
    }

    /**
     * Navigator pages fill launchParams through parseIntent and read query parameters. Any other
     * launch reads plain extras, and only postBody and callerName are filled in launchParams, so
     * the rest of LaunchParams keeps whatever its constructor leaves.
     */
    private void readIntent() {
        Activity activity = (Activity) context;
        Intent startIntent = activity.getIntent();
        if (NavigatorHelper.matchesPage(startIntent, "funImageEdit_v2")
                || NavigatorHelper.matchesPage(startIntent, "funSPFilter")) {
            launchParams = new LaunchParams();
            launchParams.parseIntent(startIntent);
            brandInfo = NavigatorHelper.getRawQueryParam(startIntent, "extra_brand_info");
            imagePath = NavigatorHelper.getRawQueryParam(startIntent, "imagePath");
            String defAlbumId = NavigatorHelper.getRawQueryParam(startIntent, "defAlbumIdOfFilter");
            // An unparsable number is ignored, leaving the field at 0, which means no folder is
            // preselected and the brand tab is shown.
            if (!TextUtils.isEmpty(defAlbumId)) {
                try {
                    defaultAlbumId = Integer.parseInt(defAlbumId);
                } catch (NumberFormatException e) {

                }
            }

            String defTab = NavigatorHelper.getRawQueryParam(startIntent, "defTabOfFilter");
            if (!TextUtils.isEmpty(defTab)) {
                try {
                    defaultTab = Integer.parseInt(defTab);
                } catch (NumberFormatException e) {

                }
            }
        } else {
            launchParams = new LaunchParams();
            launchParams.postBody = startIntent.getStringExtra("extra-post_body");
            launchParams.callerName = startIntent.getStringExtra("callerName");
            brandInfo = startIntent.getStringExtra("extra_brand_info");
            imagePath = startIntent.getStringExtra("imagePath");
        }
        // A post body passed in restores its labels. Activity labels only join textLabels. Brand
        // labels are drawn at 40% and 50% of the screen width on each axis; for example, a width
        // of 1080 gives (432, 540). These brand labels cannot be deleted.
        if (!TextUtils.isEmpty(launchParams.postBody)) {
            postBody = PostData.fromJson2(launchParams.postBody);
            if (postBody != null && postBody.postContext != null
                    && postBody.postContext.withLabels != null) {
                int width = ScreenMetrics.getCurrentScreenWidth();
                int size = postBody.postContext.withLabels.size();
                for (int i = 0; i < size; i++) {
                    LabelInfo body = postBody.postContext.withLabels.get(i);
                    if (body != null) {
                        // body.type must be non-null, and brand bodies need a non-null item. Other
                        // types are skipped.
                        if (body.type.equals("activity")) {
                            addActivityLabel(body.name, body.labelId);
                        } else if (body.type.equals("brand")) {
                            addBrandLabel(body.name, body.item.itemId, body.labelId, "order",
                                    (int) (width * 0.4f), (int) (width * 0.5f), false, false);
                        }
                    }
                }
            }
        }
        // With no next page, submit finishes and returns data, so the view changes the action text
        // and hides the goods container.
        if (!hasNextPage()) {
            ((ImageEditView) getUi()).setActionNextText("完成");
            ((ImageEditView) getUi()).hideGoodsContainer();
        }
    }

    /**
     * The texture tab also asks the view to show its loading state while the folders are fetched.
     */
    private void showDefaultTab() {
        switch (defaultTab) {
            case 1:
                showBrandTab();
                break;
            case 2:
                showTextureTab();
                getUi().showLoadingTexture();
                break;
            case 3:
                showFilterTab();
                break;
            default:
                showBrandTab();
                break;
        }
    }

    /**
     * Each goods entry from the extra_brand_info JSON array becomes a deletable brand label at x =
     * 40% of the width and y = (2i + 1) * (width / 6). For a width of 1080 that gives y = 180,
     * 540, 900 for i = 0, 1, 2. Entries flagged ignoreWhenAttach are kept for submission but not
     * drawn. Invalid JSON adds nothing.
     */
    private void addGoodsLabels() {
        if (!TextUtils.isEmpty(brandInfo)) {
            JSONArray array = null;
            try {
                array = new JSONArray(brandInfo);
            } catch (JSONException e) {

            }
            if (array != null) {
                List<ItemInfo> goods = ItemInfo.parseList(array);
                int width = ScreenMetrics.getCurrentScreenWidth();
                int size = goods.size();
                for (int i = 0; i < size; i++) {
                    ItemInfo info = goods.get(i);
                    addBrandLabel(info.brand, info.itemId, info.labelId, info.source,
                            (int) (width * 0.4f), (i * 2 + 1) * (width / 6), true,
                            info.ignoreWhenAttach);
                }
            }
        }

    }

    /**
     * Uses the same condition under which initFilterIndex showed the tip.
     */
    public void hideAutoFilterTip() {
        if (autoFilterManager.isEnabled() && filterIndex == 1) {
            ((ImageEditView) getUi()).hideUseAutoFilterTip();
        }
    }

    public void showBrandTab() {
        TMStaUtil.sendControlEvent(
                UiHelper.appendCallerName("brandTab", launchParams.callerName),
                null);
        // The containers switch without animation, after a control event tagged with callerName is
        // sent.
        currentTab = 0;
        ((ImageEditView) getUi()).hideTextureContainer(false);
        ((ImageEditView) getUi()).hideFilterContainer(false);
        ((ImageEditView) getUi()).showBrandContainer(false);
        getUi().setActionTitle("标记品牌");

    }

    public void showTextureTab() {
        TMStaUtil.sendControlEvent(UiHelper.appendCallerName("textureTab",
                launchParams.callerName), null);
        currentTab = 1;
        ((ImageEditView) getUi()).hideBrandContainer(false);
        ((ImageEditView) getUi()).hideFilterContainer(false);
        ((ImageEditView) getUi()).showTextureContainer(false);
        getUi().setActionTitle("贴纸");
    }

    public void showFilterTab() {
        TMStaUtil.sendControlEvent(UiHelper.appendCallerName("filterTab",
                launchParams.callerName), null);
        currentTab = 2;
        ((ImageEditView) getUi()).hideBrandContainer(false);
        ((ImageEditView) getUi()).hideTextureContainer(false);
        ((ImageEditView) getUi()).showFilterContainer(false);
        getUi().setActionTitle("滤镜");
    }

    /**
     * Decodes the whole file on the calling thread. On failure only a toast is shown. filters is
     * whatever onFiltersReady last delivered, and is null before that.
     */
    public void loadBitmap(String path) {
        currentBitmap = BitmapFactory.decodeFile(path);
        if (currentBitmap == null) {
            ((ImageEditView) getUi()).showToast(context.getString(ResourceIds17.ResourceIds.tm_imlab_get_image_failed));
        } else {
            initFilterIndex();
            ((ImageEditView) getUi()).showBitmap(currentBitmap, filters, filterIndex);
        }
    }

    public void loadEditModel() {
        editModel.release();
    }

    public void fetchWatermarks() {
        editModel.fetchWatermarks();
    }

    /**
     * The always-origin preference wins over auto filtering. With auto filtering enabled and the
     * preference off, the index is 1 and the tip shows. With the preference on, the index is 0 and
     * no tip shows.
     */
    private void initFilterIndex() {
        boolean alwaysUseOriginFilter =
                prefs.getBoolean("pref_key_always_use_origin_filter", false);
        filterIndex = 0;
        if (alwaysUseOriginFilter) {
            filterIndex = 0;
        } else {
            if (autoFilterManager.isEnabled()) {
                filterIndex = 1;
            }
        }

        if (autoFilterManager.isEnabled() && filterIndex == 1) {
            ((ImageEditView) getUi()).showUseAutoFilterTip();
        }
    }

    /**
     * Resolves the route again on each call and needs launchParams, so it only works after
     * readIntent has set it.
     */
    public boolean hasNextPage() {
        PageRouter parser = PageRouter.getInstance();
        Intent intent = parser.resolveIntent(context, launchParams.bizName,
                "FunSPFilter", launchParams.config, null);
        return intent != null;
    }

    public void changeFilter2(int index) {
        filterIndex = index;
        ((ImageEditView) getUi()).changeFilter(index);
    }

    /**
     * path[0] is the image named in the post body and path[1] the labeled image. With a next page
     * both are forwarded. Otherwise path[1] is deleted and only a body for path[0] is returned.
     */
    public void submit(String[] path, String spmB) {
        if (hasNextPage()) {
            HashMap<String, String> map = getSubmitParams();
            if (map == null) {
                map = new HashMap<String, String>();
            }
            // getSubmitParams returns launchParams.extras itself, so these puts also change that
            // map.
            map.put("extra_submit_body", buildPostBodyJson(path[0]));
            map.put("imageWithLabel", path[1]);
            map.put("spm", TMStaUtil.buildSpm(spmB, "titleBar", 1));
            PageRouter parser = PageRouter.getInstance();
            Intent intent = parser.resolveIntent(context, launchParams.bizName,
                    "FunSPFilter", launchParams.config, map);
            ((ImageEditView) getUi()).enterNextPage(intent);
        } else {

            StorageUtils.deleteFile(path[1]);
            Intent intent = new Intent();
            PostImage body = buildPostImageBody(path[0]);
            if (body.labelRelations != null && body.labelRelations.size() > 0) {
                int size = body.labelRelations.size();
                // Only this returned body loses its label types, because buildPostImageBody
                // creates fresh ImageLabel objects on every call.
                for (int i = 0; i < size; i++) {
                    body.labelRelations.get(i).type = null;
                }
            }
            saveImage();
            intent.putExtra("extra-post_image_body", body.toJsonString());
            ((ImageEditView) getUi()).finishAndReturnData(intent);
        }
    }

    public String getCallerName() {
        return launchParams.callerName;
    }

    public HashMap<String, String> getSubmitParams() {
        return launchParams.extras;
    }

    /**
     * Deletes the file at imagePath on the background executor, skipping an empty path.
     */
    public void saveImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            TaskExecutor4.execute(new NamedRunnable("imageEdit") {
                @Override
                public void run() {
                    StorageUtils.deleteFile(imagePath);
                }
            });
        }
    }

    /**
     * Returns true only when the index is 0 and the first-select preference still holds, which
     * defaults to true. The dialog is requested in that same case.
     */
    public boolean shouldShowOriginFilterDialog() {
        boolean flag = false;
        if (filterIndex == 0
                && prefs.getBoolean("pref_key_first_select_filter", true)) {
            ((ImageEditView) getUi()).showUseOriginFilterDialog();
            flag = true;
        }
        return flag;
    }

    /**
     * After this, the dialog no longer appears, and later initFilterIndex calls always pick index
     * 0.
     */
    public void saveOriginFilterPreference() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_key_first_select_filter", false);
        editor.putBoolean("pref_key_always_use_origin_filter", true);
        editor.apply();
    }

    /**
     * Only acts on the brand tab. spmC "touchView" logs an image tap, and any other value logs a
     * guide tap. The result for request code 100 comes back to the activity, which is expected to
     * pass it to onBrandSelected.
     */
    public void openBrandList(int x, int y, @NonNull String spmC) {
        if (currentTab == 0) {
            if ("touchView".equals(spmC)) {
                TMStaUtil.sendControlEvent(
                        UiHelper.appendCallerName("clickBitmap",
                                getCallerName()), null);
            } else {
                TMStaUtil.sendControlEvent(
                        UiHelper.appendCallerName("clickBrandGuide",
                                getCallerName()), null);
            }

            if (touchPoint == null) {
                touchPoint = new Point();
            }
            touchPoint.set(x, y);

            HashMap<String, String> map = new HashMap<String, String>();

            map.put("spm", TMStaUtil.buildSpm(((TMActivity)context).createPageSpmB(), spmC, 0));

            brandListIntent = NavigatorHelper.buildPageIntent(context,
                    "funBrandList", map);
            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).startActivityForResult(brandListIntent,
                    100);
        }
    }

    /**
     * A missing labelID becomes -1. Unlike preloaded labels, this one is drawn with show set to
     * true.
     */
    public void onBrandSelected(Intent data) {
        String name = data.getStringExtra("name");
        long labelID = data.getLongExtra("labelID", -1);
        ImageEditLabel label = new ImageEditLabel();
        label.labelId = labelID;
        label.name = name;
        label.x = touchPoint.x;
        label.y = touchPoint.y;
        label.type = "brand";
        label.canDelete = true;
        ((ImageEditView) getUi()).addTextLabel(true, label);
        textLabels.add(label);
    }

    /**
     * hide only skips drawing. The label still joins textLabels and is submitted.
     */
    public ImageEditLabel addBrandLabel(String name, long itemID, long labelID, String source, int x, int y, boolean canDelete, boolean hide) {
        ImageEditLabel label = new ImageEditLabel();
        label.labelId = labelID;
        label.itemId = itemID;
        label.name = name;
        label.type = "brand";
        label.source = source;
        label.x = x;
        label.y = y;
        label.canDelete = canDelete;
        if (!hide) {
            ((ImageEditView) getUi()).addTextLabel(false, label);
        }
        textLabels.add(label);
        return label;
    }

    /**
     * Activity labels are never drawn; they only go into the submitted body.
     */
    private void addActivityLabel(String name, long labelID) {
        ImageEditLabel label = new ImageEditLabel();
        label.type = "activity";
        label.labelId = labelID;
        label.name = name;
        textLabels.add(label);
    }

    public void removeTextLabel(ImageEditLabel label) {
        textLabels.remove(label);
    }

    public void openTextureFolder(DesignItem folder) {
        ((ImageEditView) getUi()).showTextureFolder(false,
                true, folder.watermarks, folder);
        textureFolderOpen = true;
    }

    // only one type-1 and one type-2 texture is shown at a time; type 2 also replaces type 1
    public void selectTexture(DesignItem item) {
        if (item != null) {
            hideTextureFolderIfOpen();
            // The item joins textures unless it is the current type 1 or type 2 texture, so
            // picking it again does not add it twice. Items of any other type are appended on
            // every pick.
            if (item != type1Texture && item != type2Texture) {
                textures.add(item);
            }
            // A new type 2 removes both drawn textures from the view. This method leaves
            // type1Texture and textures unchanged; they change only through onTextureRemoved.
            if (item.type == 2) {
                if (item != type2Texture) {
                    if (type1Texture != null) {
                        ((ImageEditView) getUi()).removeTexture(type1Texture);
                    }
                    if (type2Texture != null) {
                        ((ImageEditView) getUi()).removeTexture(type2Texture);
                    }
                    ((ImageEditView) getUi()).addTexture(item);
                    type2Texture = item;
                }

            } else if (1 == item.type) {
                if (item != type1Texture) {
                    if (type1Texture != null) {
                        ((ImageEditView) getUi()).removeTexture(type1Texture);
                    }
                    ((ImageEditView) getUi()).addTexture(item);
                    type1Texture = item;
                }
            } else if (3 == item.type) {
                ((ImageEditView) getUi()).addTexture(item);
            }
        }
    }

    /**
     * A slot is cleared only when the removed texture is the one it holds.
     */
    public void onTextureRemoved(DesignItem texture) {
        textures.remove(texture);
        if (1 == texture.type && texture == type1Texture) {
            type1Texture = null;
        }
        if (texture.type == 2 && texture == type2Texture) {
            type2Texture = null;
        }
    }

    public void showTextureProgress() {
        ((ImageEditView) getUi()).showDynamicTextureProgress();
    }

    public void hideTextureProgress() {
        ((ImageEditView) getUi()).hideDynamicTextureProgress();
    }

    public void showTextureLoadError() {
        ((ImageEditView) getUi()).hideDynamicTextureProgress();
        ((ImageEditView) getUi()).showToast("抱歉，贴纸去火星了");
    }

    /**
     * The return value tells the caller whether a folder was actually collapsed.
     */
    public boolean closeTextureFolderIfOpen() {
        if (textureFolderOpen) {
            textureFolderOpen = false;
            ((ImageEditView) getUi()).showTextureFolder(false, false, null, null);
            return true;
        }
        return false;
    }

    public void hideTextureFolderIfOpen() {
        if (textureFolderOpen) {
            textureFolderOpen = false;
            ((ImageEditView) getUi()).showTextureFolder(false, false, null, null);
        }
    }

    /**
     * Textures that carry a labelId above 0 and a label name become "right" activity relations.
     * Each text label becomes a relation whose position is divided by the screen width on both
     * axes; for example, (432, 540) at a width of 1080 gives posX 0.4 and posY 0.5. alignRight
     * maps to "left". A non-zero itemId sets withItem.
     */
    public PostImage buildPostImageBody(String path) {
        PostImage postImageBody = new PostImage(null);
        postImageBody.imageUrl = path;
        postImageBody.labelRelations = new ArrayList<>();
        if (textures != null && textures.size() > 0) {
            ArrayList<Long> textureIds = new ArrayList<>();
            int size = textures.size();
            for (int i = 0; i < size; i++) {
                DesignItem body = textures.get(i);
                textureIds.add(body.id);
                if (body.labelId > 0 && !TextUtils.isEmpty(body.labelName)) {
                    ImageLabel relation = new ImageLabel(null);
                    relation.type = "activity";
                    relation.labelId = body.labelId;
                    relation.labelName = body.labelName;
                    relation.orientation = "right";
                    postImageBody.labelRelations.add(relation);
                }
            }
            // Deduping through a HashSet drops the pick order. Ids 5, 7, 5 give an array holding 5
            // and 7 in set iteration order.
            HashSet<Long> idSet = toUniqueIdSet(textureIds);
            Iterator<Long> it = idSet.iterator();
            long[] ids = new long[idSet.size()];
            int i = 0;
            while (it.hasNext()) {
                ids[i++] = it.next();
            }
            postImageBody.watermarkIds = ids;
        }
        postImageBody.filterId = filterIndex;
        for (ImageEditLabel label : textLabels) {
            ImageLabel relation = new ImageLabel(null);
            relation.type = label.type;
            relation.labelId = label.labelId;
            relation.posX = label.x / (float) (ScreenMetrics.getCurrentScreenWidth());
            relation.posY = label.y / (float) (ScreenMetrics.getCurrentScreenWidth());
            relation.orientation = label.alignRight ? "left" : "right";
            relation.itemId = label.itemId;
            if (relation.itemId != 0) {
                relation.withItem = true;
            }
            relation.labelName = label.name;
            relation.itemSource = label.source;
            postImageBody.labelRelations.add(relation);
        }
        return postImageBody;
    }

    public String buildPostBodyJson(String path) {
        List<PostImage> images = new ArrayList<PostImage>();
        PostImage image =  buildPostImageBody(path);
        if (image != null) {
            images.add(image);
        }
        NewPostBody body = new NewPostBody(null);
        body.source = launchParams.callerName;
        body.channelForTrack = launchParams.callerName;
        body.images = images;
        return body.toJsonString();
    }

    private HashSet<Long> toUniqueIdSet(ArrayList<Long> array) {
        HashSet<Long> ids = new HashSet<>();
        for (Long id : array) {
            ids.add(id);
        }
        return ids;
    }

    /**
     * Only stored. The view sees the filters on the next loadBitmap.
     */
    @Override
    public void onFiltersReady(ArrayList<Effect> filters) {
        this.filters = filters;
    }

    /**
     * When the screen opened on the texture tab with a positive defAlbumIdOfFilter, the first
     * folder with that id is opened. If none matches, nothing opens.
     */
    @Override
    public void onTexturesReady(ArrayList<DesignItem> folders) {
        ((ImageEditView) getUi()).initTextureFolder(folders);
        if (defaultTab == 2 &&
                defaultAlbumId > 0) {
            int size = folders.size();
            for (int i = 0; i < size; i++) {
                DesignItem body = folders.get(i);
                if (body.id == defaultAlbumId) {
                    openTextureFolder(body);
                    break;
                }
            }
        }
    }

    @Override
    public void onTextureError() {
        ((ImageEditView) getUi()).onTextureFolderLoadError();
    }

    @Override
    public void onText(String errorString) {
    }

    /**
     * Every call this presenter makes passes false for animate and for fullScreen.
     */
    public interface ImageEditView extends BaseView {

        void showBitmap(Bitmap bitmap, ArrayList<Effect> filters, int filterIndex);

        void showBrandContainer(boolean animate);

        void hideBrandContainer(boolean animate);

        void showTextureContainer(boolean animate);

        void hideTextureContainer(boolean animate);

        void showFilterContainer(boolean animate);

        void hideFilterContainer(boolean animate);

        void changeFilter(int filterIndex);

        void addTextLabel(boolean show, ImageEditLabel label);

        void addTexture(DesignItem texture);

        void removeTexture(DesignItem item);

        void showDynamicTextureProgress();

        void hideDynamicTextureProgress();

        void showTextureFolder(boolean fullScreen,
                boolean expanded, List<DesignItem> textures, DesignItem book);

        void initTextureFolder(
                ArrayList<DesignItem> folders);

        void finishActivity();

        void finishAndReturnData(Intent data);

        void hideGoodsContainer();

        void setActionNextText(String nextText);

        void enterNextPage(Intent nextIntent);

        void showUseAutoFilterTip();

        void hideUseAutoFilterTip();

        void showUseOriginFilterDialog();

        void onTextureFolderLoadError();

        void showLoadingTexture();

    }
}
