/*
 * A text cell of the top bar: centered text with a fixed text appearance, acting as its own click
 * listener. When linkUrl is non-empty, a tap passes "top_bar_click" and its text to TMStaUtil.c
 * and opens that URL.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.LoginNavigator;
import unnamed.ResourceIds17;

public class TMFunTopBarTextView extends TextView implements View.OnClickListener{

    /**
     * The owning layout sets this after construction; if it stays null or empty, taps are ignored.
     */
    public String linkUrl;

    public TMFunTopBarTextView(Context context) {
        // Each constructor chains down to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public TMFunTopBarTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunTopBarTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init(){
        setGravity(Gravity.CENTER);
        setTextAppearance(getContext(), ResourceIds17.Style2.tm_fun_top_bar_text_appearance);
        setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(linkUrl)) {
            HashMap<String, Object> value = new HashMap<String, Object>();
                value.put("name", getText());
                TMStaUtil.c("top_bar_click", value);
            LoginNavigator.openUrl(getContext(), linkUrl);
        }
    }
}
