/*
 * Launches the Fun post flow. It first makes sure external storage can be read, asking at runtime
 * on API 23 and later. It then gathers launch settings into mAllParams from intent extras, from
 * routed query parameters, or from an image shared by a system gallery. The parse methods fill the
 * fields in a fixed order, and the fields are read back when the first page intent is built;
 * parseAllParams replaces the map, so it must run before anything is put into it. If no account is
 * logged in, a login page opens first and its result resumes the flow, and results from the
 * editing chain are passed back to the caller before this activity finishes.
 */
package com.tmall.wireless.fun.sendpost_v2.createpost;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.FunConfig;
import unnamed.LabelInfo;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.PageRouter;
import unnamed.PageTrail;
import unnamed.PostConfigLoader;
import unnamed.PostContext;
import unnamed.PostData;
import unnamed.UiHelper;
import unnamed.AccountManager2;

/**
 * Fun发帖的入口。
 */
public class TMFunCreatePostActivity extends TMActivity {

    /**
     * Request code for the runtime storage permission prompt; onRequestPermissionsResult acts only
     * on this value.
     */
    private static final int PERMISSION_REQUEST = 0;
    public static final int REQ_CODE_IMAGE_EDIT = 1;
    /**
     * Matches the literal 2 passed to openLoginForResult, so the login result lands in the
     * REQ_CODE_LOGIN branch of onActivityResult.
     */
    public static final int REQ_CODE_LOGIN = 2;


    /**
     * 整个SDK核心入参，通过APP传递过来的所有参数。
     */
    private HashMap<String, String> mAllParams = new HashMap<>();

    /**
     * 页面的类型。比如：
     * OrderCommentSelectPic：订单评价贴图页面
     * FunSendPost：发帖页面
     */
    private String mPagePathConfigName;

    /**
     * 外部页面唯一标识，作为跟踪、统计用途。
     */
    private String mCallerName;

    /**
     * 图片输出的尺寸
     */
    private String mOutputX;
    private String mOutputY;

    /**
     * Step chain JSON for the page router. It comes from the gallery trail or the config query
     * parameter, or from PageRouter.getStepsByKey when it is still empty.
     */
    private String mDefaultConfig;

    /**
     * Labels parsed from the withLabels query parameter; null when that parameter is absent or is
     * not valid JSON.
     */
    private JSONArray mDefLabels = null;

    /**
     * Post body handed to the next pages as the extra-post_body parameter.
     */
    private PostData mPostBody;

    private final String CONFIG_NAME_SYSTEM_GALLERY = "SystemGallerySendPost";
    private final String CONFIG_NAME_FUN_SEND_POST = "FunSendPost";
    private final String CONFIG_NAME_ORDER_COMMENT = "OrderCommentSelectPic";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero animation ids turn off the window transition, so this launcher screen appears
        // without an enter animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        boolean bGrantedPermissions = false;
        String[] strPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int length = strPermissions.length;
            // Each permission already granted is blanked out of the array, so only missing ones
            // keep a real name in the request. The flag is set when at least one permission is
            // missing, whatever its name suggests.
            for (int i = 0; i < length; i++) {
                int permissionCheck = ContextCompat.checkSelfPermission(this,strPermissions[i]);
                boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    bGrantedPermissions = true;
                } else {
                    strPermissions[i] = "";
                }
            }
            if (bGrantedPermissions) {
                // When a request is made, the flow continues in onRequestPermissionsResult instead
                // of here.
                ActivityCompat.requestPermissions(this, strPermissions, PERMISSION_REQUEST);
            } else {
                permissionGranted();
            }
        } else {
            // Below API 23 the install-time grant is enough, so the flow starts at once.
            permissionGranted();
        }
    }


    private void permissionGranted() {
        parseInputParams();
    }




    /**
     * 根据入参，构建及处理数据。生成第一个Intent。
     */
    private void parseInputParams() {
        Intent it = getIntent();
        if (it == null) {
            return;
        }

        parseAllParams(it);

        // A share from a system gallery is detected by a Uri in EXTRA_STREAM, and it gets fixed
        // biz and caller names.
        boolean systemGallery = isFromSystemGallery(it);
        if (systemGallery) {
            mPagePathConfigName = CONFIG_NAME_SYSTEM_GALLERY;
            mCallerName = "systemGallery";
            String imagePath = getImageFilePath(it);
            // An image with no readable file path ends the activity without a result; this
            // includes an image inside this app's data directory.
            if (TextUtils.isEmpty(imagePath)) {
                finish();
                return;
            }
            mAllParams.put("imagePath", imagePath);

            /**
             * appending config.
             */
            PageTrail stepBuilder = new PageTrail();
            // Each pair links a page name to the scheme of the page that follows: funPost leads to
            // crop, crop to filter, and filter to the submit page. The description page gets an
            // empty successor, which ends the chain.
            stepBuilder.addPage("funPost", "funSPCrop");
            stepBuilder.addPage("FunSPCrop", "funSPFilter");
            stepBuilder.addPage("FunSPFilter", "funSubmit_v2");
            stepBuilder.addPage("FunSPDescription", "");
            mDefaultConfig = stepBuilder.toJson();
            mAllParams.put("config", mDefaultConfig);
        }
        // Skipped for gallery shares, because the biz name was already set above.
        if (TextUtils.isEmpty(mPagePathConfigName)) {
            parsePagePathConfig(it);
        }
        parseCallerName(it);
        parseOutputSize(it);
        parsePostContext(it);
        // Gallery shares keep the trail built above instead of reading the config query parameter.
        if (!systemGallery) {
            parseDefaultConfig(it);
        }

        mAllParams.put("callerName", mCallerName);
        mAllParams.put("bizName", mPagePathConfigName);

        if (mPostBody != null) {
            mAllParams.put("extra-post_body", mPostBody.toJsonString());
        }

        // Sizes are read only from funPost routes, so other launches, and routes without outputX
        // or outputY, fall back to 960 by 960.
        if (TextUtils.isEmpty(mOutputX)) {
            mOutputX = "960";
        }
        if (TextUtils.isEmpty(mOutputY)) {
            mOutputY = "960";
        }
        mAllParams.put("outputX", mOutputX);
        mAllParams.put("outputY", mOutputY);
        mAllParams.put("enableCrop", String.valueOf(FunConfig.getInstance().cropConfig.enabled));

        // Without a logged-in account, the first page waits for the login result; onActivityResult
        // then calls jumpToNextPage with this same map.
        AccountManager2 accountManager = AccountManager2.getInstance();
        if (accountManager != null && accountManager.isLoggedIn()) {
            jumpToNextPage(mAllParams);
        } else {
            PageLauncher.openLoginForResult(this, 2);
        }
    }

    private void parseAllParams(Intent it) {
        // Replaces the map wholesale with the decoded query parameters of a funPost or
        // brandShowPost route, so it must run before any other put. Here "it" is the activity's
        // own intent, so both checks look at the same intent.
        if (NavigatorHelper.matchesPage(it, "funPost") || NavigatorHelper.matchesPage(this.getIntent(), "brandShowPost")) {
            mAllParams = new HashMap<>(NavigatorHelper.getQueryParamsDecoded(it));
        } else {
            mAllParams = new HashMap<>();
        }
    }

    /**
     * Precedence is a name already set (systemGallery), then the callerName extra, then the raw
     * callerName query parameter on a routed launch, then "other". A control event carrying the
     * final name is sent on every call.
     */
    private void parseCallerName(Intent it) {
        if (TextUtils.isEmpty(mCallerName)) {
            mCallerName = it.getStringExtra("callerName");
            if (TextUtils.isEmpty(mCallerName)) {
                if (NavigatorHelper.matchesPage(it, "funPost") || NavigatorHelper.matchesPage(this.getIntent(), "brandShowPost")) {
                    mCallerName = NavigatorHelper.getRawQueryParam(it, "callerName");
                }
                if (TextUtils.isEmpty(mCallerName)) {
                    mCallerName = "other";
                }
            }
        }
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("callerName", mCallerName);
        TMStaUtil.sendControlEvent(UiHelper.appendCallerName("POST_CREATE_CALLER_NAME", mCallerName), args);
    }

    /**
     * A JSON post body in the extra wins. Otherwise a fresh body is built, with its context taken
     * from PostConfigLoader or else a new empty one, and it gets the labels from the withLabels
     * query parameter.
     */
    private void parsePostContext(Intent it) {
        String inputPostJson = it.getStringExtra("extra-post_body");
        if (!TextUtils.isEmpty(inputPostJson)) {
            mPostBody = PostData.fromJson2(inputPostJson);
        } else {
            mDefLabels = null;
            if (NavigatorHelper.matchesPage(it, "funPost") || NavigatorHelper.matchesPage(it, "brandShowPost")) {
                String defLabelsString = NavigatorHelper.getRawQueryParam(it, "withLabels");
                if (!TextUtils.isEmpty(defLabelsString)) {
                    try {
                        // Malformed label JSON is swallowed and leaves mDefLabels null.
                        mDefLabels = new JSONArray(defLabelsString);
                    } catch (JSONException e) {
                    }
                }
            }
            if (null == mPostBody) {
                mPostBody = new PostData(null);
                mPostBody.postContext = PostConfigLoader.getPostContext();
                if (mPostBody.postContext == null) {
                    mPostBody.postContext = new PostContext(null);
                }
                mPostBody.postContext.withLabels = LabelInfo.fromJsonArray(mDefLabels);
            }
        }
    }

    /**
     * Only routed launches set the config here; otherwise it stays empty and jumpToNextPage looks
     * up the steps by the biz name.
     */
    private void parseDefaultConfig(Intent it) {
        if (NavigatorHelper.matchesPage(it, "funPost") || NavigatorHelper.matchesPage(it, "brandShowPost")) {
            mDefaultConfig = NavigatorHelper.getRawQueryParam(it, "config");
        }
    }

    /**
     * Precedence is the bizName extra, then the raw bizName query parameter on a routed launch,
     * then FunSendPost.
     */
    private void parsePagePathConfig(Intent it) {
        /* bizName：发帖的页面路径配置名称，不同的名称会读取不同的该名称下的页面跳转路径_取决于config */
        if (TextUtils.isEmpty(mPagePathConfigName)) {
            mPagePathConfigName = it.getStringExtra("bizName");
            if (TextUtils.isEmpty(mPagePathConfigName)) {
                if (NavigatorHelper.matchesPage(it, "funPost") || NavigatorHelper.matchesPage(this.getIntent(), "brandShowPost")) {
                    mPagePathConfigName = NavigatorHelper.getRawQueryParam(it, "bizName");
                }
            }
            if (TextUtils.isEmpty(mPagePathConfigName)) {
                mPagePathConfigName = CONFIG_NAME_FUN_SEND_POST;
            }
        }
    }

    private void parseOutputSize(Intent it) {
        // Only funPost routes carry output sizes, so brandShowPost routes keep the 960 defaults.
        if (NavigatorHelper.matchesPage(it, "funPost")) {
            mOutputX = NavigatorHelper.getRawQueryParam(it, "outputX");
            mOutputY = NavigatorHelper.getRawQueryParam(it, "outputY");
        }
    }

    /**
     * The entry of Fun who are from system gallery.
     */
    private boolean isFromSystemGallery(Intent it) {
        Parcelable extra = it.getParcelableExtra(Intent.EXTRA_STREAM);
        if (extra != null && extra instanceof Uri) {
            return true;
        }
        return false;
    }

    private String getImageFilePath(Intent it) {
        Uri uri = it.getParcelableExtra(Intent.EXTRA_STREAM);
        return getRealPathFromURI(uri);
    }

    /**
     * A content Uri is resolved through the MediaStore DATA column and a file Uri gives its path;
     * any other scheme yields null. A path that resolves inside this app's data directory also
     * becomes null.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = null;

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        if (scheme.equals("content")) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
            if (actualimagecursor == null) {
                return null;
            }
            int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing DATA column or an empty cursor means no path can be read.
            if (actual_image_column_index < 0 || !actualimagecursor.moveToFirst()) {
                return null;
            }
            path = actualimagecursor.getString(actual_image_column_index);
        } else if (uri.getScheme().equals("file")) {
            path = uri.getPath();
        }
        if (path != null && isInAppDataDir(path)) {
            return null;
        }
        return path;
    }

    /**
     * Compares canonical paths, so ".." parts and links are resolved first. For example, with data
     * dir /d/app, "/d/app/../app/x" becomes "/d/app/x" and matches, while "/d/app2/x" does not,
     * because of the added separator. A path that cannot be resolved returns true, so the caller
     * rejects it.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * 跳到下一个页面
     */
    private void jumpToNextPage(HashMap<String, String> params) {
        final PageRouter pageMgr = PageRouter.getInstance();
        if (TextUtils.isEmpty(mDefaultConfig)) {
            JSONArray configJson = PageRouter.getStepsByKey(mPagePathConfigName);
            if (configJson != null) {
                mDefaultConfig = configJson.toString();
                params.put("config", mDefaultConfig);
            }
        }
        Intent it = pageMgr.resolveIntent(this, mPagePathConfigName, "funPost", mDefaultConfig, params);
        startActivityForResult(it, REQ_CODE_IMAGE_EDIT);
    }

    protected void setTmallTheme() {
        // do nothing with this activity theme
    }

    protected boolean handleMessageDelegate(int message, Object event) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On image edit success, the result carries the image body from the chain's result and
        // extra_post_from from the launching intent. Any other outcome finishes without setting a
        // result, so the caller gets RESULT_CANCELED.
        switch (requestCode) {
            case REQ_CODE_IMAGE_EDIT:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Intent it = new Intent();
                        it.putExtra("extra-post_image_body", data.getStringExtra("extra-post_image_body"));
                        it.putExtra("extra_post_from", this.getIntent().getStringExtra("extra_post_from"));
                        setResult(RESULT_OK, it);
                    } else {
                        setResult( RESULT_OK);
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            case REQ_CODE_LOGIN:
                // Login success resumes with the parameters gathered before the login page opened.
                if (resultCode == RESULT_OK){
                    jumpToNextPage(mAllParams);
                }else{
                    finish();
                }
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
        case PERMISSION_REQUEST:{
            // An empty result array means the request was interrupted, and it is handled like a
            // denial.
            if(grantResults.length > 0) {
                boolean bSuccess = true;
                int length = permissions.length;
                for(int i = 0; i < length; i++) {
                    // Only the storage permission decides the outcome, and blanked entries from
                    // onCreate never match it. A result array shorter than the permission list
                    // counts as denied.
                    if(permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                        bSuccess = false;
                    }
                }
                if(bSuccess) {
                    permissionGranted();
                } else {
                    TMToast.makeText(this, "存储空间权限未开启，请到设置-应用-示例商城中开启存储空间权限", 1).show4();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            } else {
                TMToast.makeText(this, "存储空间权限未开启，请到设置-应用-示例商城中开启存储空间权限", 1).show4();
                setResult(RESULT_CANCELED);
                finish();
            }
            break;
        }
        default:
            break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
