/*
 * Checks the message box page against the seeded server. It covers the first load of both tabs,
 * paging older and newer, reopening from the stored messages when the fetch fails, taps on rows
 * and avatars, the login the page asks for, and the unread system count broadcast. The helpers
 * find each tab's fragment by its fragmentIndex and read message ids from the adapter of its
 * pull-to-refresh list, so assertions see what the rows show. The fetch API is swapped for failing
 * stubs and restored with MessageApis.register, which is how the tests reach the stored and empty
 * cases.
 */
package com.tmall.wireless.fun.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostMsgActivity;
import com.tmall.wireless.fun.activity.TMPostMsgFragment;
import com.tmall.wireless.fun.activity.TMPostProfileActivity;
import com.tmall.wireless.fun.tangram.activity.TMFunMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import host.LoginActivity;
import server.ApiError;
import server.FunServer;
import server.MessageApis;
import server.Request;
import unnamed.Message2;
import unnamed.PostMessageDatabase;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message box (job 8.1): the "about me" and system tabs with the server's messages, paging
 * older and newer, the SQLite store, row and avatar taps, and the login it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
    /**
     * Tests replace this fetch API with a stub that throws, and MessageApis.register puts the
     * working handler back.
     */
    private static final String API = "mtop.tmall.sak.funer.SorMessageMtopApi.fetchBoxMessages";

    @Before
    public void setUp() {
        FunRun.install();
    }

    private static Activity open() throws Exception {
        return FunRun.start(FunRun.page("tmall://page.tm/messageBox"));
    }

    /**
     * This searches the attached fragments rather than relying on their order: index 0 is the
     * about-me tab and 1 is the system tab.
     */
    private static TMPostMsgFragment tab(Activity activity, int pos) {
        for (Fragment f : ((TMPostMsgActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof TMPostMsgFragment && ((TMPostMsgFragment) f).fragmentIndex == pos) {
                return (TMPostMsgFragment) f;
            }
        }
        throw new AssertionError("no tab " + pos);
    }

    private static ListAdapter rows(TMPostMsgFragment tab) {
        return tab.listView.getRefreshableView().getAdapter();
    }

    /**
     * Each adapter item is a Message2, and its srvId is compared with the ids in the server's
     * messages table.
     */
    private static List<Long> ids(TMPostMsgFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows(tab).getCount(); i++) {
            ids.add(((Message2) rows(tab).getItem(i)).srvId);
        }
        return ids;
    }

    /**
     * This checks tabData, the fragment's own list, and allows equal send times in either order.
     */
    private static void assertNewestFirst(TMPostMsgFragment tab) {
        for (int i = 1; i < tab.tabData.size(); i++) {
            assertTrue(tab.tabData.get(i - 1).sendTime >= tab.tabData.get(i).sendTime);
        }
    }

    @Test
    public void showsBothTabsWithTheServersMessagesNewestFirst() throws Exception {
        FunRun.login();
        Activity activity = open();
        List<String> texts = FunRun.texts(activity);
        assertTrue(texts.contains("消息"));
        assertTrue(texts.contains("与我相关") && texts.contains("系统消息"));
        assertTrue(texts.contains("穿搭达人Lily 回复了你：这件真好看[微笑]"));
        TMPostMsgFragment about = tab(activity, 0);
        TMPostMsgFragment system = tab(activity, 1);
        // a page of 20 of the seed user's 23; the other user's messages stay out
        assertEquals(20, rows(about).getCount());
        // 9001 is the newest of the seed user's messages, so it must be first.
        assertEquals(Long.valueOf(9001), ids(about).get(0));
        assertNewestFirst(about);
        // All three system messages fit on one page, in this order.
        assertEquals(List.of(9101L, 9102L, 9103L), ids(system));
        assertEquals("范儿小秘书", system.tabData.get(0).senderDisplayName);
        // Selecting the system title must deselect the about-me title, so only one tab is selected
        // at a time.
        activity.findViewById(ResourceIds17.Id.system_title_view).performClick();
        assertTrue(activity.findViewById(ResourceIds17.Id.system_title_view).isSelected());
        assertFalse(activity.findViewById(ResourceIds17.Id.about_title_view).isSelected());
    }

    @Test
    public void pullingUpLoadsOlderAndPullingDownNewer() throws Exception {
        FunRun.login();
        TMPostMsgFragment about = tab(open(), 0);
        // Pulling up fetches the messages older than the last shown, the remaining 3 of 23, and
        // appends them so 9023 ends last. The refresh indicator must stop afterwards.
        about.listView.pullUp();
        FunRun.settle();
        assertEquals(23, rows(about).getCount());
        assertEquals(Long.valueOf(9023), ids(about).get(22));
        assertFalse(about.listView.isRefreshing());
        // This adds a follow message for user 1001 that must sort ahead of every seed message.
        // Pulling down must put it first (24 rows in all), with the sender's nick filled in.
        FunServer.get().table("messages").put(new JSONObject().put("id", 9300).put("userId", 1001).put("senderId", 1006)
                .put("cate", 4).put("type", "follow").put("position", 1765300060000L).put("text", "关注了你"));
        about.listView.pullDown();
        FunRun.settle();
        assertEquals(24, rows(about).getCount());
        assertEquals(Long.valueOf(9300), ids(about).get(0));
        assertEquals("健身小王", about.tabData.get(0).senderNick);
        assertNewestFirst(about);
    }

    @Test
    public void aSecondStartShowsTheStoredMessagesWhenTheServerFails() throws Exception {
        FunRun.login();
        // The first open stores the messages. The second open, with the fetch failing, must show
        // the same 20 and 3 from the store.
        open().finish();
        FunServer.get().register(API, new FunServer.Api() {
            public Object call(Request request) throws Exception {
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        Activity activity = open();
        assertEquals(20, rows(tab(activity, 0)).getCount());
        assertEquals(Long.valueOf(9001), ids(tab(activity, 0)).get(0));
        assertEquals(List.of(9101L, 9102L, 9103L), ids(tab(activity, 1)));
        assertTrue(FunRun.texts(activity).contains("穿搭达人Lily 回复了你：这件真好看[微笑]"));
        // the store keeps each user's messages apart
        assertEquals(0, new PostMessageDatabase(activity).getRegularMessages("1002").size());
    }

    @Test
    public void pullingDownAnEmptyListLoadsTheNewestMessages() throws Exception {
        FunRun.login();
        FunServer.get().register(API, new FunServer.Api() {
            public Object call(Request request) throws Exception {
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        // With the fetch failing and nothing stored, the tab opens empty. A pull down on an empty
        // list must then load the newest page.
        TMPostMsgFragment about = tab(open(), 0);
        assertEquals(0, rows(about).getCount());
        MessageApis.register(FunServer.get());
        about.listView.pullDown();
        FunRun.settle();
        assertEquals(20, rows(about).getCount());
        assertEquals(Long.valueOf(9001), ids(about).get(0));
    }

    @Test
    public void tappingAMessageOpensItsActionAndAnAvatarTheSendersProfile() throws Exception {
        FunRun.login();
        Activity activity = open();
        ShadowActivity page = shadowOf(activity);
        ListView about = tab(activity, 0).listView.getRefreshableView();
        // The avatar on the top row opens the sender's profile, with the sender's nick in the
        // intent.
        about.getChildAt(0).findViewById(ResourceIds17.Id.icon).performClick();
        Intent profile = page.getNextStartedActivity();
        assertEquals(TMPostProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("穿搭达人Lily", TMBaseIntent.held(profile, "intent_post_usernick"));
        activity.findViewById(ResourceIds17.Id.system_title_view).performClick();
        FunRun.settle();
        ListView system = tab(activity, 1).listView.getRefreshableView();
        // System rows open their own targets; FunRun.resolve maps each started intent to the
        // activity class it reaches.
        system.getChildAt(0).performClick();
        assertEquals(TMFunMainActivity.class, FunRun.resolve(page.getNextStartedActivity()));
        system.getChildAt(1).performClick();
        assertEquals(TMPostLabelDetailActivity.class, FunRun.resolve(page.getNextStartedActivity()));
    }

    @Test
    public void signedOutTheLoginIsAskedAndCancellingClosesThePage() throws Exception {
        Activity activity = open();
        // Opened signed out, the box starts the login page for a result at once, and
        // RESULT_CANCELED must finish it.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class, FunRun.resolve(login.intent));
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());

        activity = open();
        login = shadowOf(activity).getNextStartedActivityForResult();
        // the login page signs the seed user in and answers OK
        FunRun.login();
        // RESULT_OK after the login makes the box load its messages instead of finishing.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        FunRun.settle();
        assertFalse(activity.isFinishing());
        assertEquals(20, rows(tab(activity, 0)).getCount());
    }

    @Test
    public void theUnreadSystemCountGoesOutByLocalBroadcastUntilTheSystemTabIsRead() throws Exception {
        final List<Integer> counts = new ArrayList<>();
        // The receiver is registered before the page opens, so it catches the broadcast sent
        // during the first load.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The -1 default would show up as a broadcast that came without the count extra.
                counts.add(intent.getIntExtra("unReadSysMsg", -1));
            }
        }, new IntentFilter("ACTION_FUN_UPDATE_MEG_COUNT"));
        FunRun.login();
        open();
        // the "about me" answer counts the 3 unread system messages; the system answer reads them
        assertEquals(List.of(3), counts);
        // Loading the system tab marks its messages read on the server, which message 9101 shows
        // here.
        assertTrue(FunServer.get().find("messages", "id", 9101).optBoolean("read"));
    }
}
