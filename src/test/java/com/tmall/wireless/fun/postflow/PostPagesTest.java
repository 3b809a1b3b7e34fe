package com.tmall.wireless.fun.postflow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.sendpost_v2.camera.TMFunCameraPreviewView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.FunServer;
import unnamed.HostSettings;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The posting flow's pages one by one (jobs 10.1-10.8) and the rules they rest on: the entry's
 * login and relay, the chooser's shortcuts, the camera, the image editor at a chain's end with its
 * stickers and filters, the product list's tabs, paging and limit, the brand list's sections,
 * search and history, the submit page's text check and login, the topic list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PostPagesTest {
    @Before
    public void setUp() {
        // Runs before every test of this class.
        Flow.setUp();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods even when a test fails, so Flow.tearDown always runs.
        Flow.tearDown();
    }

    /** A picture file of this size, as a camera or picker leaves it. */
    static String picture(String name, int width, int height) throws Exception {
        // The file is named in the app's cache folder, so calling again with the same name
        // overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour fills the image, because only its size and existence matter to the
        // tests.
        bitmap.eraseColor(0xFF4A90D9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 JPEG. try-with-resources closes the stream before the path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    @Config(shadows = PictureCamera.class)
    public void theEntryAsksForLoginAndRelaysTheEditedImageOfAnOrderReview() throws Exception {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // bizName and callerName put the entry page in a chain, and extra_post_from "rate" is
        // expected back in its result.
        Intent intent = FunRun.page("tmall://page.tm/funPost?bizName=OrderCommentSelectPic&callerName=tmall_fun_rate");
        Activity create = FunRun.start(intent.putExtra("extra_post_from", "rate"));
        // Nobody is signed in, so the entry opens /login first and goes on to the album only after
        // login answers.
        Activity login = Flow.next(create, "/login");
        Flow.clickText(login, "登录");
        Flow.back(create, login);
        Activity picker = Flow.next(create, "/funSPAlbum");
        // the picker's camera goes on along the chain
        Flow.clickText(picker, "拍照");
        Activity camera = Flow.next(picker, "/funCamera");
        Flow.click(camera, ResourceIds17.Id.take_photo);
        // Crop, then the filter editor, follow the camera because the chain parameters were passed
        // on.
        Activity crop = Flow.next(camera, "/funSPCrop");
        Flow.clickText(crop, "确定");
        Activity edit = Flow.next(crop, "/funSPFilter");
        // the chain ends here: the editor finishes instead of going on
        assertTrue(FunRun.texts(edit).contains("完成"));
        assertEquals(View.VISIBLE, edit.findViewById(ResourceIds17.Id.brand_guide).getVisibility());
        Flow.click(edit, ResourceIds17.Id.action_next);
        // The editor's result carries the image as JSON under "extra-post_image_body".
        JSONObject image = new JSONObject(shadowOf(edit).getResultIntent().getStringExtra("extra-post_image_body"));
        assertTrue(new File(image.getString("image")).isFile());
        // Going back from the editor to the entry, each page passes the same result on. The
        // entry's body must equal the editor's string exactly.
        Flow.back(crop, edit);
        Flow.back(camera, crop);
        Flow.back(picker, camera);
        Flow.back(create, picker);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(image.toString(), shadowOf(create).getResultIntent().getStringExtra("extra-post_image_body"));
        assertEquals("rate", shadowOf(create).getResultIntent().getStringExtra("extra_post_from"));
    }

    @Test
    public void theChooserOpensTheProductListOrThePickerAndClosesOnTheBackground() throws Exception {
        Activity chooser = FunRun.start(FunRun.page("tmall://page.tm/funSendPostPurpose?bizName=FunSendPost"));
        FunRun.wait(Duration.ofMillis(300));
        assertTrue(FunRun.texts(chooser).containsAll(Arrays.asList("晒晒买到的", "随手拍拍")));
        // a shortcut answers once its ripple is done, handing on the chooser's parameters
        Flow.click(chooser, ResourceIds17.Id.shortcut_left);
        // Nothing starts right after the click: the shortcut waits for its ripple. Only after 250
        // ms is the product list started.
        assertNull(shadowOf(chooser).peekNextStartedActivity());
        FunRun.wait(Duration.ofMillis(250));
        Intent products = shadowOf(chooser).getNextStartedActivity();
        assertEquals("/funProductList", products.getData().getPath());
        // The chooser's bizName is copied into the product list URL.
        assertEquals("FunSendPost", products.getData().getQueryParameter("bizName"));

        Activity other = FunRun.start(FunRun.page("tmall://page.tm/funSendPostPurpose"));
        Flow.click(other, ResourceIds17.Id.shortcut_right);
        FunRun.wait(Duration.ofMillis(250));
        Activity picker = Flow.next(other, "/photoPicker_v2");
        Flow.clickText(picker, "照片3");
        // outside a chain the picker answers with the picture, and the chooser is done
        assertTrue(new File(shadowOf(picker).getResultIntent().getData().getPath()).isFile());
        Flow.back(other, picker);
        // Once the picker answers, the chooser finishes itself.
        assertTrue(other.isFinishing());

        Activity again = FunRun.start(FunRun.page("tmall://page.tm/funSendPostPurpose"));
        // A tap on the background container closes the chooser.
        Flow.click(again, ResourceIds17.Id.container);
        assertTrue(again.isFinishing());
    }

    /** The camera of these tests: its picture is a 640 x 480 JPEG. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Always 640 x 480, whatever the parameters. The shutter and raw callbacks are never
            // called.
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private static void camera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // Every camera added here reports orientation 90, which drives the rotation checked later.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    @Config(shadows = PictureCamera.class)
    public void theCameraSavesAnUprightSquarePictureAndGoesOnOrAnswersWithIt() throws Exception {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Activity alone = FunRun.start(FunRun.page("tmall://page.tm/funCamera"));
        // one camera: no switch
        assertEquals(View.GONE, alone.findViewById(ResourceIds17.Id.switch_camera).getVisibility());
        // its flash, shown from the start, cycles auto, on, off
        Camera.Parameters light = ((TMFunCameraPreviewView) alone.findViewById(ResourceIds17.Id.camera_preview)).getCamera().getParameters();
        assertEquals(View.VISIBLE, alone.findViewById(ResourceIds17.Id.flash_mode).getVisibility());
        // The flash starts at auto, so three clicks give on, off, and then auto again.
        for (String mode : new String[]{"on", "off", "auto"}) {
            Flow.click(alone, ResourceIds17.Id.flash_mode);
            assertEquals(mode, light.getFlashMode());
        }
        Flow.click(alone, ResourceIds17.Id.take_photo);
        assertEquals(Activity.RESULT_OK, shadowOf(alone).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(alone).getResultIntent().getData().getPath(), size);
        // turned by the camera's 90 degrees, then cut square from the top
        assertEquals(480, size.outWidth);
        assertEquals(480, size.outHeight);

        // A second, front-facing camera makes two, so the switch button is shown.
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Activity chained = FunRun.start(FunRun.page("tmall://page.tm/funCamera?bizName=FunSendPost&callerName=fun"));
        assertEquals(View.VISIBLE, chained.findViewById(ResourceIds17.Id.switch_camera).getVisibility());
        Flow.click(chained, ResourceIds17.Id.switch_camera);
        Flow.click(chained, ResourceIds17.Id.take_photo);
        Activity crop = Flow.next(chained, "/funSPCrop");
        // Chained, the camera goes on to crop. It passes on callerName and the saved file as
        // imagePath.
        assertEquals("fun", crop.getIntent().getData().getQueryParameter("callerName"));
        assertTrue(new File(crop.getIntent().getData().getQueryParameter("imagePath")).isFile());
    }

    @Test
    public void theProductListPagesTheBoughtItemsThenTheOlderOnesAndTakesUpToThree() throws Exception {
        FunRun.login();
        Activity page = FunRun.start(FunRun.page("tmall://page.tm/funProductList?bizName=FunSendPost"));
        ListView list = ((TMPullToRefreshListView) page.findViewById(ResourceIds17.Id.product_list_fragment_product)).getRefreshableView();
        // The adapter holds one row besides the products, hence the minus 1. The first page holds
        // 10 products.
        assertEquals(10, list.getAdapter().getCount() - 1);
        // the list loads on at its end: the rest of the recent orders, then the older ones
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getAdapter().getCount() - 1);
            FunRun.settle();
        }
        assertEquals(15, list.getAdapter().getCount() - 1);
        assertTrue(FunRun.texts(page).contains("购物车"));

        for (String item : new String[]{"圆领纯棉T恤", "轻型羽绒服", "运动手环"}) {
            // Each item is clicked with the list back at its top.
            list.setSelection(0);
            FunRun.settle();
            Flow.clickText(page, item);
        }
        Flow.clickText(page, "移动电源");
        // A fourth choice is refused with this toast.
        assertEquals("最多只能选择3个商品哦", ShadowToast.getTextOfLatestToast());
        // scrolled away and back, the refused item shows unchecked
        list.setSelection(list.getAdapter().getCount() - 1);
        FunRun.settle();
        list.setSelection(0);
        FunRun.settle();
        // Two getParent() steps from the text view reach the row that holds its check box.
        View row = (View) Flow.find(list, "移动电源").getParent().getParent();
        assertFalse(((CheckBox) row.findViewById(ResourceIds17.Id.check_box)).isChecked());
        Flow.click(page, ResourceIds17.Id.action_next);
        Activity picker = Flow.next(page, "/funSPAlbum");
        // The three chosen products reach the album as a JSON array in extra_brand_info. The third
        // is item 9103 with label 3002.
        JSONArray chosen = new JSONArray(picker.getIntent().getData().getQueryParameter("extra_brand_info"));
        assertEquals(3, chosen.length());
        assertEquals(9103, chosen.getJSONObject(2).getLong("itemId"));
        assertEquals(3002, chosen.getJSONObject(2).getLong("labelId"));
    }

    @Test
    public void afterExactlyAPageOfRecentOrdersTheProductListGoesOnToTheOlderOnes() throws Exception {
        FunRun.login();
        // two of the buyer's twelve recent orders made old: the recent ones fill one page exactly
        JSONArray orders = FunServer.get().table("orders");
        // Stops after two orders: user 1001's item orders from the last 90 days get daysAgo 100.
        // Of the twelve recent ones, ten stay, exactly one page.
        for (int i = 0, n = 0; i < orders.length() && n < 2; i++) {
            JSONObject order = orders.getJSONObject(i);
            // optString turns a numeric userId into text, so "1001" matches either form.
            if ("1001".equals(order.optString("userId")) && order.has("itemId") && order.optInt("daysAgo") <= 90) {
                order.put("daysAgo", 100);
                n++;
            }
        }
        Activity page = FunRun.start(FunRun.page("tmall://page.tm/funProductList?bizName=FunSendPost"));
        ListView list = ((TMPullToRefreshListView) page.findViewById(ResourceIds17.Id.product_list_fragment_product)).getRefreshableView();
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getAdapter().getCount() - 1);
            FunRun.settle();
        }
        // The same 15 as before shows that the list still goes on to the older orders after a page
        // that is exactly full.
        assertEquals(15, list.getAdapter().getCount() - 1);
    }

    @Test
    public void theBrandListSortsHotBrandsByLetterSearchesAndOffersTheUsersRecentBrands() throws Exception {
        FunRun.login();
        // A post by user 1001 tagged 2001 and 3003 makes 3003, 苏泊尔, this user's recent brand.
        FunServer.get().table("posts").put(new JSONObject("{\"postId\": 5100, \"userId\": 1001, \"labels\": [2001, 3003]}"));
        Activity page = FunRun.start(FunRun.page("tmall://page.tm/funBrandList"));
        List<String> texts = FunRun.texts(page);
        // the hot brands under their pinyin's first letter, and the brand this user tagged before
        assertEquals(Arrays.asList("苏泊尔", "N", "耐克/Nike", "S", "苏泊尔", "X", "小米", "Y", "优衣库"),
                texts.subList(texts.indexOf("最近使用") + 1, texts.size()));
        View bar = page.findViewById(ResourceIds17.Id.slide_bar);
        // The touch lands in the middle of slot 25 of 27 equal slots on the bar. With a 540 px bar
        // that is 540 * 25.5 / 27 = 510 px, which the assert expects to show Y.
        float letterY = bar.getHeight() * (25 + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterY, 0));
        assertTrue(FunRun.texts(page).contains("Y"));
        assertEquals(View.VISIBLE, page.findViewById(ResourceIds17.Id.current_index).getVisibility());
        // The up event ends the touch that the down event started.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, letterY, 0));

        EditText search = (EditText) page.findViewById(ResourceIds17.Id.search_edit_text);
        search.setText("耐");
        FunRun.wait(Duration.ofMillis(300));
        assertTrue(FunRun.texts(page).contains("耐克/NIKE"));
        // While a search is shown, the letter bar is hidden.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        search.setText("没有的牌子");
        FunRun.wait(Duration.ofMillis(300));
        // A key with no match shows the empty message.
        assertTrue(FunRun.texts(page).contains("没有找到这个品牌"));

        Flow.click(page, ResourceIds17.Id.history_label_textview);
        assertEquals("苏泊尔", shadowOf(page).getResultIntent().getStringExtra("name"));
        // Tapping the recent brand answers with its name and its labelID 3003.
        assertEquals(3003, shadowOf(page).getResultIntent().getLongExtra("labelID", 0));
    }

    @Test
    public void theEditorPutsStickersAndAFilterOnTheImageWithTheChosenGoods() throws Exception {
        FunRun.login();
        // One product with label 3004 is passed to the editor URL-encoded in extra_brand_info.
        String goods = new JSONArray().put(new JSONObject().put("itemId", 9107).put("title", "缓震跑步鞋").put("brand", "耐克")
                .put("labelId", 3004).put("source", "order")).toString();
        Activity edit = FunRun.start(FunRun.page("tmall://page.tm/funSPFilter?bizName=FunSendPost&imagePath="
                + picture("square.jpg", 960, 960) + "&extra_brand_info=" + android.net.Uri.encode(goods)));
        assertTrue(FunRun.texts(edit).contains("耐克"));
        Flow.clickText(edit, "贴纸");
        // the albums that hold stickers, then one album's stickers
        assertTrue(FunRun.texts(edit).containsAll(Arrays.asList("节日", "话题")));
        // Albums with no stickers, such as 即将上线, are left out of the list.
        assertFalse(FunRun.texts(edit).contains("即将上线"));
        // 新年快乐, then 圣诞 in its place, then 8202 in place of both: only 8202 stays on the image
        for (int i = 0; i < 3; i++) {
            Flow.clickText(edit, "节日");
            ((android.support.v7.widget.RecyclerView) edit.findViewById(ResourceIds17.Id.texture_folder)).getChildAt(i).performClick();
            FunRun.settle();
        }
        Flow.clickText(edit, "话题");
        assertTrue(FunRun.texts(edit).contains("话题贴纸"));
        android.support.v7.widget.RecyclerView stickers = (android.support.v7.widget.RecyclerView) edit.findViewById(ResourceIds17.Id.texture_folder);
        stickers.getChildAt(0).performClick();
        FunRun.settle();
        Flow.clickText(edit, "滤镜");
        Flow.clickText(edit, "黑白");
        Flow.click(edit, ResourceIds17.Id.action_next);

        Activity submit = Flow.next(edit, "/funSPDescription");
        JSONObject image = new JSONObject(submit.getIntent().getData().getQueryParameter("extra_submit_body"))
                .getJSONArray("images").getJSONObject(0);
        // Only the last festival sticker, 8202, and the topic sticker, 8204, remain in
        // watermarkIds.
        assertEquals("[8202,8204]", image.getJSONArray("watermarkIds").toString());
        assertEquals(8, image.getInt("filterId"));
        JSONArray labels = image.getJSONArray("imageLabelRelations");
        // The first label relation is the topic 2001, 今日穿搭, added by the sticker. The second is
        // the product passed in.
        assertEquals("activity 2001 今日穿搭", labels.getJSONObject(0).getString("type") + " "
                + labels.getJSONObject(0).getLong("labelId") + " " + labels.getJSONObject(0).getString("labelName"));
        assertEquals(9107, labels.getJSONObject(1).getLong("itemId"));
        assertEquals(3004, labels.getJSONObject(1).getLong("labelId"));
        // the page shows the labelled image; its topic comes from the sticker
        assertTrue(FunRun.texts(submit).contains("今日穿搭      "));
    }

    @Test
    public void theSubmitPageShowsTheServersRejectionAndPostsAfterLogin() throws Exception {
        JSONObject body = new JSONObject().put("source", "other").put("images", new JSONArray().put(new JSONObject()
                .put("image", picture("post.jpg", 960, 960)).put("imageLabelRelations", new JSONArray().put(new JSONObject()
                        .put("labelId", 3001).put("type", "brand").put("labelName", "优衣库").put("posX", 0.3).put("posY", 0.4)))));
        Activity submit = FunRun.start(FunRun.page("tmall://page.tm/funSubmit_v2?extra_submit_body="
                + android.net.Uri.encode(body.toString()) + "&imageWithLabel=" + picture("labelled.jpg", 960, 960)));
        // The post count before submitting, so the new post is the row at this index.
        int posts = FunServer.get().table("posts").length();
        EditText caption = (EditText) submit.findViewById(ResourceIds17.Id.summary_textview);
        caption.setText("可以帮你代购");
        Flow.click(submit, ResourceIds17.Id.action_next);
        // The server's rejection names the word. The page stays open with its button still active,
        // and nothing is queued for upload.
        assertEquals("描述中含有不允许发布的内容：代购", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        assertTrue(submit.findViewById(ResourceIds17.Id.action_next).isClickable());
        assertTrue(TMPostUploadManager.getInstance(submit).uploadQueue.isEmpty());

        // a second picture from the picker
        Flow.click(submit, ResourceIds17.Id.post_multi_thumbnail);
        Activity picker = Flow.next(submit, "/funSPAlbum");
        Flow.clickText(picker, "照片2");
        Flow.back(submit, picker);
        // With two pictures, the remove button on a thumbnail is shown.
        assertEquals(View.VISIBLE, submit.findViewById(ResourceIds17.Id.post_thumbnail_remove).getVisibility());

        caption.setText("周末买的新外套");
        Flow.click(submit, ResourceIds17.Id.action_next);
        // Nobody is signed in, so submitting opens /login. After login answers, the post is sent
        // and the page finishes.
        Activity login = Flow.next(submit, "/login");
        Flow.clickText(login, "登录");
        Flow.back(submit, login);
        assertTrue(submit.isFinishing());
        JSONObject post = FunServer.get().table("posts").getJSONObject(posts);
        assertEquals("周末买的新外套", post.getString("summary"));
        assertEquals(2, post.getJSONArray("images").length());
        // The post's labels come from the image relations, here only brand 3001.
        assertEquals("[3001]", post.getJSONArray("labels").toString());
    }

    @Test
    public void withoutThePostingSettingsTheSubmitPageGivesTheDefaultHintAndGuide() throws Exception {
        // The posting settings are taken out for this test. The finally block puts them back even
        // if an assert fails.
        Object settings = HostSettings.section("configCenter").remove("tmall_fun_config");
        try {
            JSONObject body = new JSONObject().put("images", new JSONArray().put(new JSONObject().put("image", picture("post.jpg", 960, 960))));
            Activity submit = FunRun.start(FunRun.page("tmall://page.tm/funSubmit_v2?extra_submit_body=" + android.net.Uri.encode(body.toString())));
            assertEquals("写下我的范儿和生活态度", String.valueOf(((EditText) submit.findViewById(ResourceIds17.Id.summary_textview)).getHint()));
            Flow.click(submit, ResourceIds17.Id.fun_help);
            Activity guide = Flow.next(submit, "/webview");
            // Without the settings, the help button opens the default guide address through the
            // webview page.
            assertTrue(guide.getIntent().getData().getQueryParameter("url").startsWith("http://h5.m.example/app/fun/pages/evaluation/explanation.html"));
        } finally {
            HostSettings.section("configCenter").put("tmall_fun_config", settings);
        }
    }

    @Test
    public void theTopicListChecksThePostsTopicsAmongTheHotOnesAndAnswersTheChoice() throws Exception {
        JSONObject body = new JSONObject().put("images", new JSONArray().put(new JSONObject().put("image", "/a.jpg")
                .put("imageLabelRelations", new JSONArray()
                        .put(new JSONObject().put("labelId", 3001).put("type", "brand").put("labelName", "优衣库"))
                        .put(new JSONObject().put("labelId", 2001).put("type", "activity").put("labelName", "今日穿搭")))));
        Activity topics = FunRun.start(FunRun.page("tmall://page.tm/funSubmitTopic?extra_submit_body=" + android.net.Uri.encode(body.toString())));
        List<String> texts = FunRun.texts(topics);
        // The last three texts are the hot topics. 今日穿搭 is among them because the body already
        // holds it.
        assertEquals(Arrays.asList("今日穿搭", "开箱晒单", "厨房好物"), texts.subList(texts.size() - 3, texts.size()));
        Flow.clickText(topics, "今日穿搭");
        // The first tap clears 今日穿搭 and the second checks 厨房好物. The brand relation is untouched.
        Flow.clickText(topics, "厨房好物");
        // Back answers RESULT_OK with the edited body.
        topics.onBackPressed();
        JSONArray labels = new JSONObject(shadowOf(topics).getResultIntent().getStringExtra("extra_submit_body"))
                .getJSONArray("images").getJSONObject(0).getJSONArray("imageLabelRelations");
        assertEquals(Activity.RESULT_OK, shadowOf(topics).getResultCode());
        assertEquals(2, labels.length());
        assertEquals(3001, labels.getJSONObject(0).getLong("labelId"));
        // Topic 2001 is replaced by the checked one, 2003, after the kept brand 3001.
        assertEquals(2003, labels.getJSONObject(1).getLong("labelId"));
    }

    @Test
    public void aSharedPictureGoesStraightToCropUnlessItLiesInTheAppsOwnFolder() throws Exception {
        FunRun.login();
        // createTempFile puts the file in the system temp folder, outside the app's own folders.
        File outside = File.createTempFile("shared", ".jpg");
        outside.deleteOnExit();
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(outside));
        Activity create = FunRun.start(share);
        Activity crop = Flow.next(create, "/funSPCrop");
        assertEquals(outside.getAbsolutePath(), crop.getIntent().getData().getQueryParameter("imagePath"));
        // A shared outside picture goes straight to crop, with callerName systemGallery.
        assertEquals("systemGallery", crop.getIntent().getData().getQueryParameter("callerName"));

        // picture() writes into the app's cache folder, so this share is refused: the page
        // finishes and starts nothing.
        Intent own = new Intent(share).putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new File(picture("own.jpg", 10, 10))));
        Activity refused = FunRun.start(own);
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivityForResult());
    }
}
