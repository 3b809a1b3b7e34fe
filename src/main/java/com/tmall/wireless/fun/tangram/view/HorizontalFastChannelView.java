/*
 * Inflates a layout holding an icon and a title, then fills them from a cell's data. When the cell
 * is initialised, its JSON and style parameters are parsed and handed to ViewBinder together with
 * this view, whose setters carry the keys "imgUrl" and "title". After each bind, the cell becomes
 * the click listener, so the cell decides what a tap does.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.CellParams;
import unnamed.ViewBinder;
import unnamed.ResourceIds17;

public class HorizontalFastChannelView extends RelativeLayout {
    private TMImageView iconImageView;
    private TextView titleTextView;

    public HorizontalFastChannelView(Context context) {
        this(context, null);
    }

    public HorizontalFastChannelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HorizontalFastChannelView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, so the id
     * lookups search inside them. The casts assume the layout declares those ids with those widget
     * types.
     */
    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_horizontal_fast_channel_view, this);
        this.iconImageView = (TMImageView) view.findViewById(ResourceIds17.Id.icon);
        this.titleTextView = (TextView) view.findViewById(ResourceIds17.Id.title);
    }

    @CellRender(key = "imgUrl")
    public void setIcon(String imgUrl) {
        this.iconImageView.setImageUrl(imgUrl);
    }

    @CellRender(key = "title")
    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }


    @CellRender
    public void cellInited(Cell cell) {
        ViewBinder.bind(this, CellParams.parse(cell.jsonParams, cell.styleParams), null);
    }


    @CellRender
    public void postBindView(Cell cell) {
        // The listener is set on every bind, so the current cell always handles the tap.
        setOnClickListener(cell);
    }

}
