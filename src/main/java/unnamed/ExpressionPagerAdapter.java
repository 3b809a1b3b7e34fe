/*
 * Builds a fixed set of emoji grid pages for a ViewPager and wires each grid with emoji images,
 * click-to-insert, a delete key and repeat-delete while long-pressing. The adapter owns the
 * GridView list. ExpressionPageListener receives the same list, fills a grid's adapter lazily in
 * loadPage and reports choices through ExpressionActionListener. Each grid's tag is its page
 * index, which the click handler multiplies by 20 to find the emoji. Repeat delete runs on
 * repeatHandler: a long click on the last cell posts message 1, and each handled message deletes
 * and reposts itself until a touch up or cancel clears longPressing.
 */
package unnamed;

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

public class ExpressionPagerAdapter extends PagerAdapter {
    private ArrayList<GridView> pages;
    private Context context;

    public ExpressionPagerAdapter(Context context, int pageSize) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        pages = new ArrayList<GridView>();
        for(int x=0; x<pageSize; x++) {
            GridView v = (GridView) inflater.inflate(ResourceIds17.Layout2.tm_fun_wangxin_expression_grid, null);
            // The tag holds the page index; loadPage's click handler reads it back to compute the
            // emoji index.
            v.setTag(x);
            pages.add(v);
        }
    }

    public ArrayList<GridView> getPages() {
        return pages;
    }


    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return arg0==arg1;
    }


    /**
     * The same GridView instances are reused for the adapter's lifetime; removing only detaches
     * the view and keeps its lazily built adapter.
     */
    public void destroyItem(View container, int arg1, Object object) {
        ((ViewPager)container).removeView(pages.get(arg1));
    }


    /**
     * Adds the prebuilt page for this position and returns that same view as the page key.
     */
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(pages.get(position));

        return pages.get(position);
    }


    public static class ExpressionPageListener implements ViewPager.OnPageChangeListener {

        /**
         * Set on ACTION_DOWN and cleared on up or cancel; repeatHandler keeps deleting only while
         * this is true.
         */
        public boolean longPressing = false;

        public interface ExpressionActionListener{
            public void onExpressionSellected(String expression);
            public void onDelete();
        }

        private Context context;
        public ExpressionActionListener listener;
        private ArrayList<GridView> grids;

        public ExpressionPageListener(Context context, ArrayList<GridView> pageList, ExpressionActionListener listener) {
            grids = pageList;
            this.context = context;
            this.listener = listener;
            // Field initializers, including repeatHandler, run before this body, so page 0 is
            // filled at once, and page 1 too when there are more than two pages.
            onPageSelected(0);
        }

        public Handler repeatHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 1 && longPressing){
                    if(listener!=null){
                        listener.onDelete();
                    }
                    // Reposting every 200 ms gives a repeating delete; removeMessages(1) on touch
                    // up stops the chain even if a message is already queued.
                    repeatHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        };

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        @Override
        public void onPageSelected(int position) {

            loadPage(position);

            // Preloads the next page only when it is not the last one. For example, with 5 pages,
            // selecting page 2 loads page 3, but selecting page 3 leaves page 4 until it is
            // selected itself.
            if(position + 1 < grids.size() - 1) {
                loadPage(position + 1);
            }
        }

        private void loadPage(int position){
            final GridView gridView = grids.get(position);
            // A non-null adapter marks a page as already built, so each grid is filled and wired
            // once.
            if(gridView.getAdapter() == null) {
                List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();

                // Builds up to 21 cells: 20 emoji slots, then a delete key. Cell i on page p shows
                // emoji i + p*20; for example, page 2 cell 5 is emoji 45.
                for(int i = 0; i < 21; i++) {
                    Map<String, Object> listItem = new HashMap<String, Object>();
                    int index = i + position * 20;

                    if(i < 20){
                        // Page 4 is built as the shorter final page: its cell 19 becomes the
                        // delete key and the 21st cell is skipped, so it has 20 cells and the
                        // delete key is still last.
                        if (position == 4 && i == 19) {
                            listItem.put("image", R.Drawable2.tm_fun_wangxin_shanchu_nm);
                        } else {
                            listItem.put("image", EmojiResources.emojiResIds[index]);
                        }
                        listItems.add(listItem);
                    }else{
                        if(position != 4) {
                            listItem.put("image", R.Drawable2.tm_fun_wangxin_shanchu_nm);
                            listItems.add(listItem);
                        }
                    }
                }


                SimpleAdapter simpleAdapter = new SimpleAdapter(context, listItems, ResourceIds17.Layout2.tm_fun_wangxin_expression_item,
                        new String[]{"image"}, new int[]{ResourceIds17.Id.image});

                gridView.setAdapter(simpleAdapter);
                // Returning false lets the grid still process the touch, so clicks and long clicks
                // keep firing.
                gridView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                            longPressing = true;
                        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP
                                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                            longPressing = false;
                            if(repeatHandler !=null){
                                repeatHandler.removeMessages(1);
                            }
                        }
                        return false;
                    }
                });
                gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
                    @Override
                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                        TaoLog.Logd("ExpressionAdapter", "onItemLongClick");
                        // Only the last cell, which is the delete key on every page, starts repeat
                        // delete; the first repeat fires after 200 ms.
                        if(i == gridView.getAdapter().getCount()-1){
                            repeatHandler.sendEmptyMessageDelayed(1, 200);
                        }
                        return false;
                    }
                });
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Any cell before the last maps to an emoji through the grid's page tag as
                        // tag*20 + position, matching the image index used when the cell was
                        // built.
                        if(position < gridView.getAdapter().getCount()-1) {
                            int index = (Integer)gridView.getTag()*20 + position;
                            if(listener!=null){
                                listener.onExpressionSellected(EmojiLookup.expressions[index]);
                            }
                        }else if(position == gridView.getAdapter().getCount() - 1){
                            if(listener!=null){
                                listener.onDelete();
                            }
                        }
                    }
                });
            }
        }
    }


}
