/*
 * Opens the product picker with a user id passed as model data and checks that the first page
 * shows ten products, the footer loads the rest, and a click returns the chosen product's id and
 * brand to the caller. Without a user id the page closes at once.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostProductListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product picker (job 9.7): the buyer's products page by page, and the chosen one handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    @Before
    public void setUp() throws Exception {
        FunRun.install();
        Pages.reset();
        FunRun.login();
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    /**
     * The user id goes in through TMIntent's model data; null is passed unchanged to test the
     * missing-user case.
     */
    private Activity open(String userId) throws Exception {
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostProductListActivity.class);
        intent.putModelData("key_intent_post_user_id", userId);
        return FunRun.start(intent);
    }

    @Test
    public void theBuyersProductsComePageByPageAndTheChosenOneGoesBack() throws Exception {
        Activity page = open("1001");
        assertEquals("已买到的宝贝", page.getActionBar().getTitle().toString());
        ListView list = ((PullToRefreshListView) page.findViewById(ResourceIds17.Id.lstv_product)).getRefreshableView();
        // The adapter counts a footer row after the products, hence the minus one: 11 rows mean a
        // first page of 10.
        assertEquals(10, list.getAdapter().getCount() - 1);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("¥49.0", ((TextView) first.findViewById(ResourceIds17.Id.txtv_product_price)).getText().toString());
        // Position 10 is that footer, visible while more products remain.
        View footer = list.getAdapter().getView(10, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Clicking the footer loads the next page, 12 products in all, and hides the footer since
        // none are left.
        footer.performClick();
        FunRun.settle();
        assertEquals(12, list.getAdapter().getCount() - 1);
        assertEquals(View.GONE, footer.getVisibility());

        // Position 11 is the last of the 12 products; the picker finishes on the click with that
        // product's extras as its result.
        list.performItemClick(null, 11, 11);
        assertTrue(page.isFinishing());
        Intent chosen = shadowOf(page).getResultIntent();
        assertEquals(9212, chosen.getLongExtra("extra-product_id", -1));
        assertEquals("耐克", chosen.getStringExtra("extra-product_brand"));
        assertEquals("3004", chosen.getStringExtra("extra-product_brand_id"));
    }

    @Test
    public void withoutAUserThePageCloses() throws Exception {
        assertTrue(open(null).isFinishing());
    }
}
