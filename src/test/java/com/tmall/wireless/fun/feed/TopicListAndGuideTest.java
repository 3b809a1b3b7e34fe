package com.tmall.wireless.fun.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMFunPopupGuideActivity;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostTopicListActivity;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.ui.widget.TMImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic list (job 3.3, page funTopicList): the server's topics page by page, a topic opens its
 * label page; the popup guide (job 3.4, page funPopupGuide): an image with a close button, or a web
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListAndGuideTest {

    @Before
    public void setUp() {
        // Both tests depend on this: the topic names, counts and ids they assert are those of the
        // state it sets up.
        FunRun.install();
    }

    @Test
    public void theTopicListPagesThroughTheServersTopicsAndOpensOne() throws Exception {
        Activity activity = FunRun.start(FunRun.page("tmall://page.tm/funTopicList"));
        assertEquals(TMPostTopicListActivity.class, activity.getClass());
        ListView list = ((TMPullToRefreshListView) activity.findViewById(ResourceIds17.Id.prlstv_post)).getRefreshableView();
        // the search row, then the first page of ten topics; the end of the list loads the rest
        assertEquals("今日穿搭", ((TMLabelInfo) list.getItemAtPosition(1)).name);
        // Each round selects the second-to-last position so the list sees its end and asks for the
        // next page. Three rounds are more than the one extra page that 13 topics need, so the
        // count below also shows that loading stops once all 13 are there.
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getCount() - 2);
            FunRun.settle();
        }
        // The adapter count less footers is the search row plus 13 topics: 10 from the first page
        // and 3 from the next.
        assertEquals(1 + 13, list.getAdapter().getCount() - list.getFooterViewsCount());
        // Position 13 is the last topic, because position 0 is the search row.
        assertEquals("读书笔记", ((TMLabelInfo) list.getItemAtPosition(13)).name);

        // This scrolls back to the top first, because getChildAt counts only laid-out rows; the
        // child at index 2 then matches adapter position 2.
        list.setSelection(0);
        FunRun.settle();
        // Position 2 is the second topic, and the started intent must carry its id, 2002, as the
        // label id.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent label = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostLabelDetailActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(2002L, TMBaseIntent.held(label, "key_intent_post_label_id"));
    }

    @Test
    public void thePopupGuideShowsItsImageAndClosesOnItsButton() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity guide = FunRun.start(FunRun.page("tmall://page.tm/funPopupGuide?type=0&contentUrl=file://" + image.getAbsolutePath()));
        assertEquals(TMFunPopupGuideActivity.class, guide.getClass());
        // The guide stays open only because it has a content URL; the start below without one
        // finishes at once.
        assertFalse(guide.isFinishing());
        TMImageView background = (TMImageView) guide.findViewById(ResourceIds17.Id.background);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
        guide.findViewById(ResourceIds17.Id.close).performClick();
        assertTrue(guide.isFinishing());

        // without a content URL there is nothing to show
        assertTrue(FunRun.start(FunRun.page("tmall://page.tm/funPopupGuide?type=0")).isFinishing());

        // type 1 shows the content URL in a web view instead
        Activity web = FunRun.start(FunRun.page("tmall://page.tm/funPopupGuide?type=1&contentUrl=https://h5.fun.test/guide"));
        // In the type 1 layout the web view is child 1 of the content container, and it must load
        // contentUrl unchanged.
        WebView page = (WebView) ((ViewGroup) web.findViewById(ResourceIds17.Id.content)).getChildAt(1);
        assertEquals("https://h5.fun.test/guide", shadowOf(page).getLastLoadedUrl());
    }
}
