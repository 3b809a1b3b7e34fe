/*
 * Demo screen that builds a custom page chain from radio buttons and check boxes, then launches
 * the funPost route with that chain as the config parameter. As the check boxes change, they add
 * or remove edit pages in mEditPages. A click on the test button turns the current choices into a
 * PageTrail, linking each page's name to the next page's scheme. The same PageTrail and page list
 * are cleared and rebuilt on every click.
 */
package com.tmall.wireless.fun.sendpost_v2.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NavigatorHelper;
import unnamed.PageTrail;
import unnamed.ResourceIds17.Id;
import unnamed.ResourceIds17.Layout2;

public class TMFunSDKDemoOther extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private ImageView mImageView;

    private RadioGroup mRadioGroup;

    private RadioButton mChoosePhoto;
    private RadioButton mTakePhotoButton;
    private CheckBox mProductCheckBox;
    private CheckBox mCropCheckBox;
    private CheckBox mFilterCheckBox;
    private RadioButton mSendPostRadioButton;

    private PageTrail mStepBuilder;

    /**
     * Page type codes stored in PageInfo.pageType.
     */
    int TYPE_CREATE = 0;
    int TYPE_BITMAP_PRODUCOR = 1;
    int TYPE_BITMAP_EDIT = 2;
    int TYPE_SEND_POST = 3;

    private String[] mPageName = new String[]{
            "funPost",
            "FunSPProductList",
            "FunSPAlbum",
            "FunSPFilter",
            "FunSPFilter",
            "FunSPDescription",
    };
    /**
     * Pages placed in the chain by the latest buildStep; the last entry supplies the name of the
     * previous page for the next link.
     */
    private List<PageInfo> mAllPages = new ArrayList<PageInfo>();
    /**
     * Edit pages in the order their check boxes were ticked, and that order becomes their order in
     * the chain.
     */
    private List<PageInfo> mEditPages = new ArrayList<PageInfo>();

    /**
     * Start of every chain; its empty scheme is never used as a link target.
     */
    PageInfo mFirstPage = new PageInfo("funPost", "", TYPE_CREATE);

    PageInfo mPagePhotoPicker = new PageInfo("FunSPAlbum", "funSPAlbum", TYPE_BITMAP_PRODUCOR);
    PageInfo mPagePhotoCroper = new PageInfo("FunSPCrop", "funSPCrop", TYPE_BITMAP_EDIT);
    PageInfo mPagePhotoEditer = new PageInfo("FunSPFilter", "funSPFilter", TYPE_BITMAP_EDIT);
    PageInfo mPageSubmit = new PageInfo("FunSPDescription", "funSPDescription", TYPE_SEND_POST);
    PageInfo mPageTakePhoto = new PageInfo("FunCamera", "funCamera", TYPE_BITMAP_PRODUCOR);
    PageInfo mPageProductList = new PageInfo("FunSPProductList", "funProductList", TYPE_BITMAP_EDIT);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.tm_fun_sdk_demo_other);
        initPages();
        setupViews();
        mImageView = (ImageView) findViewById(Id.image_view);
        mStepBuilder = new PageTrail();
    }

    private void setupViews() {
        mRadioGroup = (RadioGroup) findViewById(Id.first_step_radio_group);
        mChoosePhoto = (RadioButton) findViewById(Id.choose_photo);
        mTakePhotoButton = (RadioButton) findViewById(Id.take_photo);

        mCropCheckBox = (CheckBox) findViewById(Id.cb_crop);
        mFilterCheckBox = (CheckBox) findViewById(Id.cb_image_edit);
        mProductCheckBox = (CheckBox) findViewById(Id.cb_product_list);

        mCropCheckBox.setOnCheckedChangeListener(this);
        mFilterCheckBox.setOnCheckedChangeListener(this);
        mProductCheckBox.setOnCheckedChangeListener(this);

        mSendPostRadioButton = (RadioButton) findViewById(Id.upload_post);
    }

    private void initPages() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The route gets a fixed caller name, the biz name "test" and the chain JSON built just
        // before.
        if (id == Id.test) {
            buildStep();
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("callerName", "tmall_fun_rate");
            args.put("bizName", "test");
            args.put("config", mStepBuilder.toJson());
            Intent it = NavigatorHelper.buildPageIntent(this, "funPost", args);
            startActivity(it);
        }
    }


    /**
     * Each addPage call pairs the name of the last page so far with the scheme of the next page.
     * For example, choose photo, crop and send post give (funPost, funSPAlbum), (FunSPAlbum,
     * funSPCrop), (FunSPCrop, funSPDescription), then (FunSPDescription, "") to end the chain.
     */
    private void buildStep() {
        // Both are cleared so that repeated clicks do not append to the previous chain.
        mStepBuilder.clear();
        mAllPages.clear();

        mAllPages.add(mFirstPage);

        if (mChoosePhoto.isChecked()) {
            mStepBuilder.addPage(mAllPages.get(mAllPages.size() - 1).pageName, mPagePhotoPicker.scheme);
            mAllPages.add(mPagePhotoPicker);
        } else if (mTakePhotoButton.isChecked()) {
            mStepBuilder.addPage(mAllPages.get(mAllPages.size() - 1).pageName, mPageTakePhoto.scheme);
            mAllPages.add(mPageTakePhoto);
        }
        for (PageInfo pi: mEditPages) {
            mStepBuilder.addPage(mAllPages.get(mAllPages.size() - 1).pageName, pi.scheme);
            mAllPages.add(pi);
        }

        if (mSendPostRadioButton.isChecked()) {
            mStepBuilder.addPage(mAllPages.get(mAllPages.size() - 1).pageName, mPageSubmit.scheme);
            mAllPages.add(mPageSubmit);
            // An empty next scheme marks the submit page as the last one; without send post, the
            // chain stops after the last edit page.
            mStepBuilder.addPage(mAllPages.get(mAllPages.size() - 1).pageName, "");
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == Id.cb_crop) {
            if (isChecked) {
                // The contains checks keep each edit page in the list at most once, so repeated
                // check events do not duplicate it.
                if (!mEditPages.contains(mPagePhotoCroper)) {
                    mEditPages.add(mPagePhotoCroper);
                }
            } else {
                if (mEditPages.contains(mPagePhotoCroper)) {
                    mEditPages.remove(mPagePhotoCroper);
                }
            }
        } else if (id == Id.cb_image_edit) {
            if (isChecked) {
                if (!mEditPages.contains(mPagePhotoEditer)) {
                    mEditPages.add(mPagePhotoEditer);
                }
            } else {
                if (mEditPages.contains(mPagePhotoEditer)) {
                    mEditPages.remove(mPagePhotoEditer);
                }
            }
        } else if (id == Id.cb_product_list) {
            if (isChecked) {
                if (!mEditPages.contains(mPageProductList)) {
                    mEditPages.add(mPageProductList);
                }
            } else {
                if (mEditPages.contains(mPageProductList)) {
                    mEditPages.remove(mPageProductList);
                }
            }
        }

    }


    /**
     * Pairs the page name used as a link source with the scheme used as a link target.
     */
    class PageInfo {
        String pageName;
        String scheme;
        int pageType;

        public PageInfo(String pageName, String scheme, int pageType) {
            this.pageName = pageName;
            this.scheme = scheme;
            this.pageType = pageType;
        }
    }
}
