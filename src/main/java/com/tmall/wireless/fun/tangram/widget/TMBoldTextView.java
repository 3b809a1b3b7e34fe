/*
 * Text view that always draws with a faked bold stroke and a fixed hex text color, both applied by
 * init from every constructor.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMBoldTextView extends TextView {

    public TMBoldTextView(Context context) {
        super(context);
        init();
    }

    public TMBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TMBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Fake bold thickens the stroke through the paint, so it works with any typeface.
        getPaint().setFakeBoldText(true);
        setTextColor(Color.parseColor("#222222"));
    }
}
