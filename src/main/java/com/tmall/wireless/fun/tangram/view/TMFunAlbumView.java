/*
 * Album tile bound by Tangram. Each keyed @CellRender method receives the matching field of the
 * cell data, and the keyless postBindView receives the cell itself. initView inflates the layout
 * into this view and caches its children, so every setter relies on the constructor having run
 * first.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.view.RatioImageView;

import unnamed.Cell;
import unnamed.ResourceIds17;

public class TMFunAlbumView extends RelativeLayout {
    private RatioImageView imageView;
    private TextView postNumTextView;
    private TextView titleTextView;

    public TMFunAlbumView(Context context) {
        this(context, null);
    }

    public TMFunAlbumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TMFunAlbumView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_album_view, this);
        this.imageView = (RatioImageView) rootView.findViewById(ResourceIds17.Id.image);
        this.titleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.title);
        this.postNumTextView = (TextView) rootView.findViewById(ResourceIds17.Id.post_num);
        // A ratio of 1.0 keeps the cover image square.
        this.imageView.setRatio(1.0f);
    }

    @CellRender(key = "imgUrl")
    public void setImageView(String imgUrl) {
        this.imageView.setImageUrl(imgUrl);
    }

    @CellRender(key = "title")
    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    @CellRender(key = "postNum")
    public void setPostNum(String postNum) {
        // Only the exact string "0" hides the label. Any other value, for example "12", is shown
        // followed by the localized post suffix. postNum must not be null, since equals is called
        // on it.
        if (postNum.equals("0")) {
            this.postNumTextView.setVisibility(View.GONE);
            return;
        }
        this.postNumTextView.setVisibility(View.VISIBLE);
        this.postNumTextView.setText(postNum + getResources().getString(ResourceIds17.ResourceIds.tm_fun_post));
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The cell serves as the click listener, so taps go through the cell's own click handling.
        setOnClickListener(cell);
    }
}
