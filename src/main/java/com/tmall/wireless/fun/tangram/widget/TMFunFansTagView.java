/*
 * Text view styled as a fans tag: every constructor sets the tag background drawable, opaque white
 * text and a one-line limit, so callers only supply the text.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ResourceIds17;

public class TMFunFansTagView extends TextView {

    public TMFunFansTagView(Context context) {
        this(context, null);
    }

    public TMFunFansTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunFansTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_fans_tag_background));
        setTextColor(0xFFFFFFFF);
        // Text longer than one line is cut off instead of making the tag taller.
        setMaxLines(1);
    }
}
