/*
 * A RelativeLayout that inflates a product layout, exposes its title, price and sales text views
 * as public fields, and turns a click on itself into navigation. Callers fill the text views and
 * store a route string in action. On click, the listener hands that string to NavigationRouter and
 * starts whatever intent comes back.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;

import unnamed.NavigationRouter;
import unnamed.ResourceIds17;

public class TMFunStaggeredProductView extends RelativeLayout {
    public TextView titleTextView;
    public TextView priceView;
    public TextView saleNumTextView;
    /**
     * The route string is read at click time, not at construction, so it may be set or changed
     * after the view is built; it is passed to the router unchanged.
     */
    public String action;

    public TMFunStaggeredProductView(Context context) {
        this(context, null);
    }

    public TMFunStaggeredProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunStaggeredProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_fun_staggered_post_product_view, this);
        titleTextView = view.findViewById(ResourceIds17.Id.title);
        priceView = view.findViewById(ResourceIds17.Id.price);
        saleNumTextView = view.findViewById(ResourceIds17.Id.sale_num);
        // The listener is attached to this whole view, so taps on child views that do not take the
        // click themselves also navigate.
        setOnClickListener(new ProductClickListener());
    }

    class ProductClickListener implements OnClickListener {

        private ProductClickListener() {
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            TMBaseIntent intent = NavigationRouter.getInstance().route(context,action);
            // When the router returns no intent for the action, the click does nothing.
            if(intent!=null){
                context.startActivity(intent);
            }
        }
    }
}
