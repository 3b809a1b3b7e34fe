/*
 * Robolectric tests for the video player page and the video shoot guide. setUp fakes an arm64 CPU
 * by writing Build.CPU_ABI through reflection, and registers plenty of free external storage with
 * ShadowStatFs. tearDown puts the saved ABI back, because a static field outlives the test. The
 * player tests start TMPostVideoPlayActivity with a url in its model data and drive it through
 * ShadowVideoView's listeners and through touches sent to the window root. The guide tests click
 * the shoot button and read the latest toast, then feed activity results back by hand to follow
 * the login, the recorder and the upload dialog.
 */
package com.tmall.wireless.fun.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostVideoJumpActivity;
import com.tmall.wireless.fun.activity.TMPostVideoPlayActivity;
import com.tmall.wireless.fun.tangram.activity.TMFunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ResourceIds17;
import unnamed.VideoUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video pages (jobs 14.1, 14.2): the shoot guide with its checks, and the player started as
 * the anchor list starts it, with the URL that VideoUtil builds from a post's video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {
    /**
     * Read once when the class loads, before any setUp overwrites the field, so tearDown can
     * restore the real value.
     */
    private static final String ABI = Build.CPU_ABI;

    @Before
    public void setUp() {
        FunRun.install();
        // Starts each test with an ABI that passes the CPU check, so only tests that set another
        // ABI see the refusal.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        // 100000 blocks of 4096 bytes is 409,600,000 bytes, well above the storage check.
        freeBlocks(100000);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", ABI);
    }

    private static void freeBlocks(int blocks) {
        // Registers 200000 total blocks for the external storage directory, with the given count
        // as both free and available. The byte figures in the storage test assume 4096-byte
        // blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, blocks, blocks);
    }

    // ---- 14.2 player

    private Activity play(String url) throws Exception {
        // The url goes in as model data under "url". The player test then shows that the VideoView
        // receives exactly this string as its URI.
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostVideoPlayActivity.class);
        intent.putModelData("url", url);
        return FunRun.start(intent);
    }

    /** A tap in the middle of the view, given to the screen's root as a finger's would be. */
    private static void tap(View view) {
        // Takes the view's position in the window and touches its centre. Sending the touch to the
        // root lets overlapping views, such as the play button, take it or pass it on as they
        // would a real finger's.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private static void touch(View view, float x, float y) {
        // Down and up share one downTime, with the up 50 ms later, so the pair forms a single
        // short gesture at one point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void playsThePostsVideoAndATapPausesAndResumes() throws Exception {
        // Writes a small file named 7001.mp4 under cache/videos, so the local URL built next
        // points at a file that exists.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "videos");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "7001.mp4"))) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        String url = VideoUtil.buildVideoUrl("7001", "", "file://" + dir.getAbsolutePath());
        assertEquals("file://" + dir.getAbsolutePath() + "/7001.mp4", url);
        assertEquals("http://v.fun.test/7001.mov", VideoUtil.buildVideoUrl("7001", "mov", "v.fun.test"));
        assertNull(VideoUtil.buildVideoUrl("", "", "v.fun.test"));

        Activity activity = play(url);
        VideoView video = activity.findViewById(ResourceIds17.Id.tm_videoView);
        ShadowVideoView player = shadowOf(video);
        assertEquals(url, player.getVideoURIString());
        // The player hides the action bar, and the spinner stays visible until the prepared
        // callback arrives.
        assertFalse(activity.getActionBar().isShowing());
        View spinner = activity.findViewById(ResourceIds17.Id.tm_video_progressBar);
        View playButton = activity.findViewById(ResourceIds17.Id.tm_video_play_btn);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        tap(video); // not started yet: ignored
        assertFalse(activity.isFinishing());
        assertFalse(video.isPlaying());

        player.getOnPreparedListener().onPrepared(null); // the file is ready: it plays at once
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, spinner.getVisibility());
        video.seekTo(1500);

        // A tap on a playing video pauses it and shows the play button. A tap on the button then
        // resumes playback and hides it again.
        tap(video);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, playButton.getVisibility());
        tap(playButton); // the button lets the tap through to the video
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, playButton.getVisibility());

        // When playback completes, the play button appears again. A touch on the backdrop outside
        // the video then closes the page.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, playButton.getVisibility());
        touch(activity.findViewById(ResourceIds17.Id.tm_video_anchor), 1, 1); // the backdrop around the video
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlayerErrorShowsTheToastOfItsKindAndCloses() throws Exception {
        // Each row is the what and extra pair given to onError, matched by index with the toast it
        // must show. For example, {1, -110} must give the second text. A new player is started
        // each round.
        int[][] errors = {{1, -1010}, {1, -110}, {100, 0}, {1, -1004}};
        String[] toasts = {"格式不支持", "连接超时", "服务器出错", "服务出错，请稍候再试"};
        for (int i = 0; i < errors.length; i++) {
            Activity activity = play("http://v.fun.test/7001.mp4");
            VideoView video = activity.findViewById(ResourceIds17.Id.tm_videoView);
            shadowOf(video).getOnErrorListener().onError(null, errors[i][0], errors[i][1]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Every kind of error closes the page after its toast.
            assertTrue(activity.isFinishing());
        }
    }

    // ---- 14.1 shoot guide

    private TMPostVideoJumpActivity guide() throws Exception {
        return (TMPostVideoJumpActivity) FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMPostVideoJumpActivity.class));
    }

    private String shoot(TMPostVideoJumpActivity activity) {
        // Clears earlier toasts, so a click that shows none returns null instead of an older text.
        ShadowToast.reset();
        activity.findViewById(ResourceIds17.Id.h5_jump_video_btn).performClick();
        FunRun.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shootAsksForLoginOpensTheRecorderAndThenOffersTheFunPage() throws Exception {
        TMPostVideoJumpActivity activity = guide();
        ImageView image = activity.findViewById(ResourceIds17.Id.h5_jump_video);
        assertNotNull(image.getDrawable());
        assertTrue(activity.findViewById(ResourceIds17.Id.h5_jump_video_btn).isShown());

        // free space and CPU pass; signed out, the login page comes first, then the device's recorder
        shoot(activity);
        // The shoot button, clicked signed out, starts login for result with request code 0. The
        // test then signs in and returns RESULT_OK on code 0 by hand, so that the guide goes on to
        // the recorder.
        assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        FunRun.login();
        shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        // The next start-for-result is the platform's video capture action, which the test then
        // starts as an activity itself.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        Activity recorder = FunRun.start(record.intent);
        ((ViewGroup) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick(); // 录制
        // The recorder's result intent carries a URI whose path is an existing file. That intent
        // is then given back to the guide under the original request code.
        assertTrue(new File(shadowOf(recorder).getResultIntent().getData().getPath()).isFile());
        shadowOf(activity).callOnActivityResult(record.requestCode, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        FunRun.settle();
        // A toast announces the upload, and a dialog whose title says the upload goes on in the
        // background is shown.
        assertEquals("视频开始上传", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("视频正在后台上传", shadowOf(dialog).getTitle());
        shadowOf(dialog).clickOnItem(1); // 去范儿看看
        // Item 1 of the dialog both finishes the guide and starts TMFunMainActivity.
        assertTrue(activity.isFinishing());
        assertTrue(FunRun.next(activity) instanceof TMFunMainActivity);
    }

    @Test
    public void shootNeedsFiftyMegabytesFreeAndAnArmCpu() throws Exception {
        TMPostVideoJumpActivity activity = guide();
        String full = activity.getString(ResourceIds17.ResourceIds.tm_fun_string_video_upload_storage_insufficient);
        String notSupported = activity.getString(ResourceIds17.ResourceIds.tm_fun_lw_str_video_not_support);
        // 12207 blocks fall short and 12208 pass, so the limit lies between 49,999,872 and
        // 50,003,968 bytes. That range fits 50,000,000 bytes, not 52,428,800.
        freeBlocks(12207); // 49,999,872 bytes
        // The ABI is set to x86 while storage is also short, yet the storage message is the one
        // shown, so storage is checked before the CPU.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        assertEquals(full, shoot(activity));
        freeBlocks(12208); // 50,003,968 bytes
        // With enough storage, x86 is refused, and so is mips. Only the arm64 value from setUp
        // lets the shoot go on in these tests.
        assertEquals(notSupported, shoot(activity));
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        assertEquals(notSupported, shoot(activity));
    }
}
