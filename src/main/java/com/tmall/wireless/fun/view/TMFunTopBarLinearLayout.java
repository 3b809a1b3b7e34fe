/*
 * Builds a horizontal bar with a user-info cell first, then one text cell per config item, with
 * thin divider views between cells. bindData clears the children and rebuilds them in that order,
 * setting columnCount first because addUserInfo and addTopicView read it for their weights. The
 * user cell is tagged "USER_INFO" so that updateUserInfo can find it later and rewire its image
 * and click handlers without a rebuild. Both paths pick between two setups: if logged in, a remote
 * logo and a click that opens a user URL; if not, a local placeholder image and a click that
 * starts login. Topic cells store their own link and handle their own clicks.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.TopBarConfig;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMFunTopBarLinearLayout extends LinearLayout{
    
    /**
     * Number of cells (the items plus the user cell), not counting dividers; bindData sets it
     * before any cell is added, and each cell's weight is 10 / columnCount.
     */
    private int columnCount;
    
    public TMFunTopBarLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    
    public TMFunTopBarLinearLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    
    public void bindData(List<TopBarConfig.TopBarItem> datas, String userLogo, String userNick, String text, boolean isLogin){
        // A null list leaves the current children untouched. An empty list gives columnCount 1,
        // the user cell and the one divider that always follows it.
        if(datas != null){
            columnCount = datas.size() + 1;
            
            removeAllViews();
            addUserInfo(userLogo, text, userNick, isLogin);
            
            addDivider();
            
            for(int i=0; i<datas.size(); i++){
                TopBarConfig.TopBarItem data = datas.get(i);
                addTopicView(data.title, data.url, null);
                // Dividers go only between topics, so n items give n dividers in all: one after
                // the user cell plus n - 1 between topics.
                if(i != datas.size() - 1){
                    addDivider();
                }
            }
        }
    }
    
    private void addUserInfo(String userLogo, String text, String userNick, boolean isLogin){
        // URL stays null when logged out; only the logged-in branch of createUserInfoView reads
        // it.
        String URL = null;
        if(isLogin){
            URL = LoginNavigator.buildUserUrl(userNick);
        }
        
        View view = createUserInfoView(text, URL, userLogo, isLogin);
        // This tag is the key updateUserInfo uses to find the cell again.
        view.setTag("USER_INFO");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Integer division: 2 items give columnCount 3 and weight 3; 3 items give columnCount 4
        // and weight 2; 10 or more items give weight 0.
        lp.weight = 10/columnCount;
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        
    }
    /**
     * Does nothing if bindData has not yet added the user cell. Otherwise it repeats
     * createUserInfoView's setup on the existing views, and the new listeners replace the old ones
     * because a view holds only one click listener.
     */
    public void updateUserInfo(final String text, String logoURL, String userNick,  boolean isLogin){
        View view = findViewWithTag("USER_INFO");
        if(view != null){
            TMFunPostImageView imageView = (TMFunPostImageView) view.findViewById(ResourceIds17.Id.user_logo);
            imageView.setShapeType(0);
            TextView textView = (TextView) view.findViewById(ResourceIds17.Id.user_name);
            textView.setText(text);
            if(isLogin){
                Log.i("TMFunTopBar", "logo URL is : " + logoURL);
                
                imageView.setRemoteUrlMode(true);
                imageView.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_unlogin);
                imageView.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
                imageView.setFadeIn(false);
                
                imageView.setRawImageUrl(logoURL);
                
                // Rebuilt from the userNick passed in now, so a changed nick takes effect and the
                // URL captured at creation is not reused.
                final String URL = LoginNavigator.buildUserUrl(userNick);
                
                // The image and the whole cell get the same action, so a tap on the logo or
                // anywhere else in the cell records the click and opens the URL.
                imageView.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> value = new HashMap<String, Object>();
                        value.put("name", text);
                        TMStaUtil.c("top_bar_click", value);
                        LoginNavigator.openUrl(getContext(), URL);
                    }
                });
                
                view.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> value = new HashMap<String, Object>();
                        value.put("name", text);
                        TMStaUtil.c("top_bar_click", value);
                        LoginNavigator.openUrl(getContext(), URL);
                    }
                });
            }else{
                imageView.setRemoteUrlMode(false);
                imageView.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
                imageView.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> value = new HashMap<String, Object>();
                        value.put("name", text);
                        TMStaUtil.c("top_bar_click", value);
                        LoginNavigator.startLogin(getContext());
                    }
                });
                
                view.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> value = new HashMap<String, Object>();
                        value.put("name", text);
                        TMStaUtil.c("top_bar_click", value);
                        LoginNavigator.startLogin(getContext());
                    }
                });
            }
        }
    }
    /**
     * Inflated with no parent, so the LinearLayout params come only from addUserInfo. The click
     * lambdas capture text and URL as they are at this call.
     */
    private View createUserInfoView(final String text, final String URL, String logoURL, boolean isLogin){
        
        View v = LayoutInflater.from(getContext()).inflate(ResourceIds17.Layout2.tm_fun_post_main_top_bar_user_info, null, false);
        TMFunPostImageView imageView = (TMFunPostImageView) v.findViewById(ResourceIds17.Id.user_logo);
        imageView.setShapeType(0);
        TextView textView = (TextView) v.findViewById(ResourceIds17.Id.user_name);
        textView.setText(text);
        
        if(isLogin){
            
            // In remote mode, the logged-out icon shows while loading and the default icon shows
            // if loading fails.
            imageView.setRemoteUrlMode(true);
            imageView.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_unlogin);
            imageView.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            imageView.setFadeIn(false);
            Log.i("TMFunTopBar", "logo URL is : " + logoURL);
            imageView.setRawImageUrl(logoURL);
            
            imageView.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> value = new HashMap<String, Object>();
                    value.put("name", text);
                    TMStaUtil.c("top_bar_click", value);
                    LoginNavigator.openUrl(getContext(), URL);
                }
            });
            v.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> value = new HashMap<String, Object>();
                    value.put("name", text);
                    TMStaUtil.c("top_bar_click", value);
                    LoginNavigator.openUrl(getContext(), URL);
                }
            });
        }else{
            // When logged out, the remote URL is ignored and a local resource is shown, so logoURL
            // may be null here.
            imageView.setRemoteUrlMode(false);
            imageView.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
            imageView.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> value = new HashMap<String, Object>();
                    value.put("name", text);
                    TMStaUtil.c("top_bar_click", value);
                    LoginNavigator.startLogin(getContext());
                }
            });
            v.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> value = new HashMap<String, Object>();
                    value.put("name", text);
                    TMStaUtil.c("top_bar_click", value);
                    LoginNavigator.startLogin(getContext());
                }
            });
        }
        
        return v;
    }
    
    private void addTopicView(String text, String URL, Drawable iconDrawable){
        TMFunTopBarTextView topic = new TMFunTopBarTextView(getContext());
        topic.setText(text);
        // Clicks are handled inside TMFunTopBarTextView; a null or empty url makes taps on this
        // cell do nothing.
        topic.linkUrl = URL;
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.weight = 10 / columnCount;
        lp.gravity = Gravity.CENTER;
        
        addView(topic, lp);
    }
    private void addDivider(){
        View divider = new View(getContext());
        // 1dp wide by 15dp tall, converted to pixels with the display density and truncated to
        // int; at density 2.0 that is 2 by 30 px.
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics()));
        dividerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        
        divider.setBackgroundColor(0x59DDDDDD);
        addView(divider, dividerLayoutParams);
    }
}
