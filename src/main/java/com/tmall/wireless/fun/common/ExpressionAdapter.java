/*
 * Pages emoji grids in a ViewPager. The adapter inflates one empty GridView per page up front and
 * tags each with its page index, and GuidePageChangeListener fills a page's grid lazily when it is
 * selected. Each filled page holds up to 20 emoji cells plus a trailing delete cell, and taps go
 * to an OnExpressionSellectedListener. Holding the delete cell starts a repeating delete loop,
 * driven by a Handler, until the finger lifts or the gesture is cancelled.
 */
package com.tmall.wireless.fun.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.taobao.util.TaoLog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EmojiLookup;
import unnamed.EmojiResources;
import unnamed.R;
import unnamed.ResourceIds17;

/**
 * 表情布局Adapter
 * */
public class ExpressionAdapter extends PagerAdapter
{

    /**
     * Created once in the constructor. getGrids exposes this list so it can be passed to
     * GuidePageChangeListener, which sets the adapters.
     */
    private ArrayList<GridView> grids;
    private Context            context;

    public ExpressionAdapter(Context context, int pageCount)
    {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        grids = new ArrayList<GridView>();

        // The tag holds the page index; onItemClick multiplies it by 20 to find the emoji name.
        for (int page = 0; page < pageCount; page++) {
            // Inflated with a null parent, so the grid has no parent until instantiateItem adds it
            // to the ViewPager.
            GridView gView1 = (GridView) inflater.inflate(ResourceIds17.Layout2.tm_fun_wangxin_expression_grid, null);
            gView1.setTag(page);
            grids.add(gView1);
        }
    }

    public ArrayList<GridView> getGrids()
    {
        return grids;
    }

    @Override
    public int getCount()
    {
        return grids.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // An identity check works here because instantiateItem returns the GridView itself as the
        // page key.
        return arg0 == arg1;
    }

    /**
     * Removes the grid from the pager but keeps it in the list, so instantiateItem can add the
     * same grid again.
     */
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(grids.get(position));
    }

    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(grids.get(position));
        return grids.get(position);
    }

    public static class GuidePageChangeListener implements ViewPager.OnPageChangeListener
    {
        private ArrayList<GridView> grids;
        private Context             context;
        public interface OnExpressionSellectedListener
        {
            void onExpressionSellected(String expressionName);

            void onDelete();
        }

        private OnExpressionSellectedListener listener;

        public GuidePageChangeListener(Context context, ArrayList<GridView> grids,
                                       OnExpressionSellectedListener listener)
        {
            this.grids = grids;
            this.context = context;
            this.listener = listener;
            // Field initializers for autoDeleting and deleteHandler run before this body, so both
            // are already set when page 0 is filled here.
            onPageSelected(0);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int position)
        {
            // Also fills the next page while position + 1 is below size - 1. With 5 pages,
            // selecting page 2 fills pages 2 and 3, but selecting page 3 fills only page 3.
            fillGrid(position);
            if (position + 1 < grids.size() - 1) {
                fillGrid(position + 1);
            }
        }

        private void fillGrid(int position)
        {

            final GridView gView1 = grids.get(position);

            // A grid that already has an adapter is skipped, so each page is built at most once.
            if (gView1.getAdapter() == null) {
                List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
                // Cells 0 to 19 take the emoji at position*20 + i; for example, page 2 cell 5 uses
                // emoji 45. Cell 20 is the delete icon. On page 4, cell 19 becomes the delete icon
                // and cell 20 is skipped, so that page has 20 cells using emoji 80 to 98.
                for (int i = 0; i < 21; i++) {
                    Map<String, Object> listItem = new HashMap<String, Object>();
                    int index = i + position * 20;
                    if (i < 20) {
                        if (position == 4 && i == 19) {
                            listItem.put("image", R.Drawable2.tm_fun_wangxin_shanchu_nm);
                        } else {
                            listItem.put("image", EmojiResources.emojiResIds[index]);
                        }
                        listItems.add(listItem);

                    } else if (position != 4) {
                        listItem.put("image", R.Drawable2.tm_fun_wangxin_shanchu_nm);
                        listItems.add(listItem);
                    }
                }
                // Binds each item's "image" value to the view with id ResourceIds17.Id.image in
                // the item layout.
                SimpleAdapter simpleAdapter = new SimpleAdapter(context, listItems, ResourceIds17.Layout2.tm_fun_wangxin_expression_item,
                                                                new String[]{"image"}, new int[]{ResourceIds17.Id.image});
                gView1.setAdapter(simpleAdapter);
                gView1.setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // Returning false lets the grid still handle clicks and long clicks; the
                        // flag only records whether a finger is down.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            autoDeleting = true;
                        } else if (event.getAction() == MotionEvent.ACTION_UP
                                || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // Lifting or cancelling ends auto-delete and drops any queued message,
                            // which stops the loop in deleteHandler.
                            autoDeleting = false;
                            if (deleteHandler != null) {
                                deleteHandler.removeMessages(1);
                            }
                        }
                        return false;
                    }

                });
                gView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
                {

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        TaoLog.Logd("ExpressionAdapter","onItemLongClick");
                        // Here position is the cell index, shadowing the page. Only the last cell,
                        // which on every page is the delete icon, starts the loop, with the first
                        // delete 200 ms later.
                        if (position == gView1.getAdapter().getCount() - 1) {
                            deleteHandler.sendEmptyMessageDelayed(1, 200);
                        }
                        return false;
                    }
                });

                gView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3)
                    {
                        // Every cell before the last maps to a name at tag*20 + position, e.g.
                        // page 1 cell 3 is 23, so EmojiLookup.expressions must line up with
                        // EmojiResources.
                        if (arg2 < gView1.getAdapter().getCount() - 1) {
                            int index = (Integer) gView1.getTag() * 20 + arg2;
                            if (listener != null) {
                                listener.onExpressionSellected(EmojiLookup.expressions[index]);
                            }
                        } else if (arg2 == gView1.getAdapter().getCount() - 1) {
                            if (listener != null) {
                                listener.onDelete();
                            }
                        }
                    }
                });
            }

        }

        /**
         * True while a finger is down on a filled grid; deleteHandler reads it to decide whether
         * to keep looping.
         */
        private boolean autoDeleting = false;

        /**
         * Created without a Looper argument, so it uses the Looper of the thread that constructs
         * the listener.
         */
        private Handler deleteHandler = new Handler()
        {

            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // Each message 1 calls onDelete and queues the next one 200 ms later while
                // autoDeleting holds. Once the flag is false, the message is dropped and the loop
                // ends.
                if (msg.what == 1) {
                    if (autoDeleting) {
                        if (listener != null) {
                            listener.onDelete();
                        }
                        deleteHandler.sendEmptyMessageDelayed(1, 200);
                    }

                }
            }

        };
    }
}
