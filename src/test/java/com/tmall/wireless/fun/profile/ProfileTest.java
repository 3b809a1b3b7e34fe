/*
 * Opens profiles through page URLs against FunServer and checks the header and tabs, following and
 * unfollowing, the follower, following and search lists, the profile editor, a failed upload's
 * retry and album creation. The tap helper clicks a view, waits 100 ms and returns whatever page
 * the click started, while nicks and withText read only views already laid out, so rows and texts
 * off screen are not found. Server state is checked directly in FunServer's tables, such as
 * follows, users, posts and albums, rather than through the pages. Tests log in only when they
 * need a signed-in user, which is always 1001.
 */
package com.tmall.wireless.fun.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostProfileActivity;
import com.tmall.wireless.fun.activity.TMPostNewSelectListActivity;
import com.tmall.wireless.fun.activity.TMUserInfoEditorActivity;
import com.tmall.wireless.fun.activity.TMUserListActivity;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.model.TMPostProfileModel;
import com.tmall.wireless.fun.model.TMUserListModel;
import com.tmall.wireless.module.TMActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import host.PhotoPickerActivity;
import server.FunServer;
import unnamed.NewPostBody;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profiles (7.1), follower, following and search lists (7.2) and profile editing (7.3), with the
 * server replacement behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        // Only install runs here; tests log in themselves when they need to, and the retry test
        // clears the upload manager's singleton on its own.
        FunRun.install();
    }

    private static Activity profile(String query) throws Exception {
        // The query is appended as it is, so it must start with "?" or be empty.
        return FunRun.start(FunRun.page("tmall://page.tm/funProfile" + query));
    }

    private static Activity tap(Activity activity, int id) throws Exception {
        // Returns FunRun.next(activity), the page the click started, after 100 ms for delayed
        // work; callers that expect no new page ignore the result.
        activity.findViewById(id).performClick();
        FunRun.wait(java.time.Duration.ofMillis(100));
        return FunRun.next(activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TMPostProfileModel model(Activity activity) {
        // The profile's model holds the adapter and list view the tests read directly.
        return (TMPostProfileModel) ((TMActivity) activity).model;
    }

    private static List<String> nicks(Activity list) {
        // Nicks come from rows laid out as children, so rows off screen are missed; a row without
        // a nick view, such as a header, is skipped.
        ListView view = ((TMUserListModel) ((TMActivity) list).model).ptrList.getRefreshableView();
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView nick = (TextView) view.getChildAt(i).findViewById(ResourceIds17.Id.user_nick);
            if (nick != null) {
                nicks.add(nick.getText().toString());
            }
        }
        return nicks;
    }

    private static View withText(View view, String text) {
        // Depth-first search for the first shown TextView with exactly this text; hidden views are
        // passed over even when their text matches, and null means none was found.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int follows(String user, String followed) {
        // indexOf gives -1 when no row matches both fields, so the result is 0 or 1.
        return FunServer.get().indexOf("follows", "userId", user, "followId", followed) >= 0 ? 1 : 0;
    }

    @Test
    public void showsTheHeaderAndTheTabsFromTheServer() throws Exception {
        // User 1002's profile, viewed without signing in.
        Activity activity = profile("?userId=1002");
        List<String> texts = FunRun.texts(activity);
        // The name and tab counts are matched with the leading space the page puts before them.
        assertTrue(texts.contains(" 穿搭达人Lily"));
        assertTrue(texts.contains("2 粉丝") && texts.contains("1 喜欢") && texts.contains("喜欢 TA"));
        // 5 posts and 8 favourites, matching the list sizes read after switching tabs.
        assertTrue(texts.contains(" 5") && texts.contains(" 8"));
        // a talent: the badge shows
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds17.Id.v_post_profile_savvy).getVisibility());
        assertEquals(5, model(activity).profileAdapter.postList.size());
        assertEquals(5021, model(activity).profileAdapter.postList.get(0).postId);
        // tap returns a page here too, but these tabs switch the profile's content in place.
        tap(activity, ResourceIds17.Id.ly_post_fav);
        assertEquals(8, model(activity).profileAdapter.postList.size());
        tap(activity, ResourceIds17.Id.ly_album_my);
        assertEquals("通勤穿搭合集", text(activity, ResourceIds17.Id.txtv_name1));
        tap(activity, ResourceIds17.Id.ly_post_mytag);
        assertEquals("优衣库", text(activity, ResourceIds17.Id.txtv_label_grid_1));
        // The QR code entry shows a dialog rather than starting a page.
        tap(activity, ResourceIds17.Id.rly_post_profile_qrcode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensByNickAndClosesWithoutUser() throws Exception {
        assertTrue(FunRun.texts(profile("?userNick=数码控阿杰")).contains(" 数码控阿杰"));
        // With neither userId nor userNick the profile finishes at once; the unknown id 9999 shows
        // the empty mask instead.
        assertTrue(profile("").isFinishing());
        assertEquals("暂无内容，下拉刷新试试", text(profile("?userId=9999"), ResourceIds17.Id.common_mask_tips));
    }

    @Test
    public void followAndUnfollowChangeTheCountsOfBothUsers() throws Exception {
        Activity activity = profile("?userId=1003");
        // Signed out, the follow button starts the login page instead of following.
        assertEquals("host.LoginActivity", tap(activity, ResourceIds17.Id.v_post_profile_action).getClass().getName());
        FunRun.login();
        // The profile is opened again after login so it reads the signed-in state.
        activity = profile("?userId=1003");
        tap(activity, ResourceIds17.Id.v_post_profile_action);
        assertEquals(1, follows("1001", "1003"));
        // User 1001 already followed one other user, so following 1003 makes two rows.
        assertEquals(2, FunServer.get().count("follows", "userId", "1001"));
        // User 1003's fan count rises from 1 to 2 and the button switches to its followed text.
        assertTrue(FunRun.texts(activity).contains("2 粉丝") && FunRun.texts(activity).contains("已喜欢"));
        // 1001's own profile shows the raised following count.
        assertTrue(FunRun.texts(profile("?userId=1001")).contains("2 喜欢"));
        // A second tap unfollows: the row is removed and the fan count drops back to 1.
        tap(activity, ResourceIds17.Id.v_post_profile_action);
        assertEquals(0, follows("1001", "1003"));
        assertTrue(FunRun.texts(activity).contains("1 粉丝") && FunRun.texts(activity).contains("喜欢 TA"));
    }

    @Test
    public void followerAndFollowingListsMatchTheServerAndOpenProfiles() throws Exception {
        Activity activity = profile("?userId=1002");
        // The fans count opens the follower list, the likes count the following list.
        Activity followers = tap(activity, ResourceIds17.Id.txtv_post_profile_fans);
        assertTrue(followers instanceof TMUserListActivity);
        assertEquals("粉丝", followers.getActionBar().getTitle());
        // Followers in the order the server lists them.
        assertEquals(java.util.Arrays.asList("数码控阿杰", "小范同学"), nicks(followers));
        Activity followings = tap(activity, ResourceIds17.Id.txtv_post_profile_likes);
        assertEquals(java.util.Arrays.asList("厨房里的猫"), nicks(followings));
        ListView list = ((TMUserListModel) ((TMActivity) followers).model).ptrList.getRefreshableView();
        // Only the first follower's row shows the stamp.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ResourceIds17.Id.iv_user_stamp).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(ResourceIds17.Id.iv_user_stamp).getVisibility());
        // Clicking a row opens that user's profile.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity opened = FunRun.next(followers);
        assertTrue(opened instanceof TMPostProfileActivity);
        assertTrue(FunRun.texts(opened).contains(" 数码控阿杰"));
    }

    @Test
    public void searchFindsUsersByNickAndFollowsThem() throws Exception {
        FunRun.login();
        Activity own = profile("?userId=1001");
        // On the own profile the action button offers adding friends and opens the user search
        // instead of following.
        assertTrue(FunRun.texts(own).contains("添加好友"));
        Activity search = tap(own, ResourceIds17.Id.v_post_profile_action);
        assertTrue(FunRun.texts(search).contains("暂时没有找到这个人哦"));
        EditText input = (EditText) search.findViewById(ResourceIds17.Id.user_search_input);
        input.setText("阿杰");
        // Enter starts the search; settle lets the server's reply fill the list.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        FunRun.settle();
        assertEquals(java.util.Arrays.asList("数码控阿杰"), nicks(search));
        // The follow button in the result row follows 1003 and switches to the followed text.
        tap(search, ResourceIds17.Id.user_follow_action);
        assertEquals(1, follows("1001", "1003"));
        assertTrue(FunRun.texts(search).contains("已喜欢"));
    }

    private static Activity editor(Activity own) throws Exception {
        // Clicking the own profile's header opens the profile editor.
        Activity editor = tap(own, ResourceIds17.Id.fly_post_profile_header);
        assertTrue(editor instanceof TMUserInfoEditorActivity);
        return editor;
    }

    @Test
    public void theSignedInUserEditsNickSummaryGenderAndAvatar() throws Exception {
        FunRun.login();
        Activity own = profile("?userId=1001");
        Activity editor = editor(own);
        editor.findViewById(ResourceIds17.Id.imv_avatar).performClick();
        // The avatar click starts the photo picker for a result; it is started from a copy of that
        // intent and its result handed back by hand.
        Intent pickRequest = shadowOf(editor).getNextStartedActivity();
        Activity picker = FunRun.start(new Intent(pickRequest));
        assertTrue(picker instanceof PhotoPickerActivity);
        // Clicking the picker's choose button sets its result.
        withText(picker.getWindow().getDecorView(), "选择").performClick();
        shadowOf(editor).receiveResult(pickRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) editor.findViewById(ResourceIds17.Id.edtt_nick)).setText("范儿新朋友");
        ((EditText) editor.findViewById(ResourceIds17.Id.edtt_summary)).setText("喜欢拍照");
        editor.findViewById(ResourceIds17.Id.imv_male).performClick();
        // Menu item 1 saves: the editor sends the changes to the server and finishes.
        shadowOf(editor).clickMenuItem(1);
        FunRun.settle();
        assertTrue(editor.isFinishing());
        JSONObject user = FunServer.get().user("1001");
        assertEquals("范儿新朋友", user.optString("uniqueName"));
        assertEquals("喜欢拍照", user.optString("summary"));
        // Gender 1 is what tapping the male icon stores.
        assertEquals(1, user.optInt("gender"));
        // The stored logo is a file: URI pointing at the picked local picture.
        assertTrue(user.optString("userLogo").startsWith("file:"));
        // The editor's own intent stands in as the profile's request, and on RESULT_OK the profile
        // shows the new data.
        shadowOf(own).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
        FunRun.settle();
        TextView name = (TextView) own.findViewById(ResourceIds17.Id.txtv_post_profile_disp_name);
        assertEquals(" 范儿新朋友", name.getText().toString());
        // The name's left drawable uses level 1 for the gender just saved.
        assertEquals(1, name.getCompoundDrawables()[0].getLevel());
        assertTrue(FunRun.texts(own).contains("喜欢拍照"));
    }

    @Test
    public void aNickShorterThanFourCharactersIsRefused() throws Exception {
        FunRun.login();
        Activity editor = editor(profile("?userId=1001"));
        ((EditText) editor.findViewById(ResourceIds17.Id.edtt_nick)).setText("abc");
        // "abc" is three characters, one short of the four the editor requires, so saving only
        // toasts and nothing reaches the server.
        shadowOf(editor).clickMenuItem(1);
        FunRun.settle();
        assertEquals("昵称请控制在4到25个字之间", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertFalse(FunServer.get().user("1001").has("uniqueName"));
    }

    @Test
    public void theOwnProfileShowsAFailedUploadAndItsRetryPostsIt() throws Exception {
        // a new process whose post was made offline: it waits in the failed queue
        java.lang.reflect.Field instance = TMPostUploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the field makes the manager below a fresh one with no queue carried over.
        instance.set(null, null);
        FunRun.login();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "later.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TMPostUploadManager.PostEntry entry = new TMPostUploadManager.PostEntry();
        // Caption, thumbnail and the one image all point at the 60 by 40 JPEG in the cache.
        entry.postBody = NewPostBody.fromJson(new JSONObject().put("text", "晚点再发").put("thumbnail", photo.getPath())
                .put("images", new org.json.JSONArray().put(new JSONObject().put("image", photo.getPath()))).toString());
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the submit cannot upload and the post lands in the failed queue;
        // the saved network is restored right after so the retry can reach the server.
        shadowOf(net).setActiveNetworkInfo(null);
        TMPostUploadManager.getInstance(app).submitPost(entry);
        shadowOf(net).setActiveNetworkInfo(online);

        Activity own = profile("?userId=1001");
        // The own profile lists the failed post with its failure text.
        assertTrue(FunRun.texts(own).contains("发布失败"));
        // Retrying uploads it: the failure row goes away and the first post in the list is the new
        // one with the offline caption.
        tap(own, ResourceIds17.Id.upload_reupload);
        assertFalse(FunRun.texts(own).contains("发布失败"));
        assertEquals("晚点再发", FunServer.get().find("posts", "postId", model(own).profileAdapter.postList.get(0).postId).optString("summary"));
    }

    @Test
    public void theNewAlbumCellOpensTheNamingPageAndTheAlbumShowsOnReturn() throws Exception {
        FunRun.login();
        Activity own = profile("?userId=1001");
        tap(own, ResourceIds17.Id.ly_album_my);
        // Selection 1 scrolls the album list so the new-album cell is laid out, since withText
        // only finds views on screen.
        model(own).listView.setSelection(1);
        // settle lays out the scrolled rows; the click then goes to the text's parent, the cell
        // that takes clicks.
        FunRun.settle();
        ((View) withText(own.getWindow().getDecorView(), "＋ 新建范兜").getParent()).performClick();
        Activity naming = FunRun.next(own);
        assertTrue(naming instanceof TMPostNewSelectListActivity);
        ((TextView) naming.findViewById(ResourceIds17.Id.create_select_list_edit_text)).setText("周末穿搭");
        // OK creates the album and finishes with a result code, handed back below with no data.
        naming.findViewById(ResourceIds17.Id.create_select_list_ok).performClick();
        FunRun.settle();
        shadowOf(own).receiveResult(naming.getIntent(), shadowOf(naming).getResultCode(), null);
        FunRun.settle();
        // On that result the profile shows its albums again, now with the new name.
        assertTrue(FunRun.texts(own).contains("周末穿搭"));
    }
}
