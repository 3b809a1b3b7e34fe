/*
 * Renders a topic entry cell from a PlaceholderBlock. bindView sets the container's padding from
 * the style margins and shows the icon only when an icon URL is present. It also fills the title
 * and text color and tags the views with tracking data. Clicking the container, which uses this
 * object as its listener, sends a statistics event carrying the trace when that is enabled, then
 * opens the block's action URL.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class TopicCellView extends ViewItem<PlaceholderBlock> implements View.OnClickListener{
    /**
     * Uses the default topic item layout.
     */
    public TopicCellView(PlaceholderBlock tmFunTopicCellInfo) {
        this(tmFunTopicCellInfo, ResourceIds17.Layout2.tm_fun_topic_view_item);
    }
    public TopicCellView(PlaceholderBlock tmFunTopicCellInfo, int layout) {
        super(tmFunTopicCellInfo, layout);
    }

    @Override
    protected boolean bindView(ViewBuilder builder, ViewGroup parent, PlaceholderBlock data) {
        View view = builder.findView(ResourceIds17.Id.topic_cell_container);
        // The margin array runs top, right, bottom, left, but setPadding takes left first.
        view.setPadding(data.style.margin[3], data.style.margin[0], data.style.margin[1], data.style.margin[2]);
        view.setOnClickListener(this);
        // The tracking name includes the cell's x style value, so cells in different positions
        // report different names.
        UiHelper.setViewTrackArgs(view, "main_topic_entrance-"+data.style.x, null);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The trace comes from the instance's data field, not from the data parameter.
        map.put("trace", this.data.trace);
        view.setTag(-9001, map);
        TMImageView iconV = (TMImageView)builder.findView(ResourceIds17.Id.icon);
        TextView textView = (TextView)builder.findView(ResourceIds17.Id.text);
        if(!TextUtils.isEmpty(data.icon)) {
            iconV.setVisibility(View.VISIBLE);
            iconV.setRawImageUrl(data.icon);
        } else {
            iconV.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(data.title)) {
            textView.setText("");
        } else {
            textView.setText(data.title);
        }
        // When no color is given, the text is black. A color string Color.parseColor cannot read
        // throws IllegalArgumentException.
        if(TextUtils.isEmpty(data.fontColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(data.fontColor));
        }
        // The root is tagged with the block type so other code can identify the cell's kind.
        builder.getRootView().setTag(ResourceIds17.Id.tag_dynamic_id, data.type);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The event is sent only when the global flag is on, but the URL is opened in either case.
        if (GlobalConfig.touchsdkOpen) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("trace", this.data.trace);
            TMStaUtil.sendControlEvent("main_topic_entrance", map);
        }
        PageLauncher.openUrl(v.getContext(), data.action);
    }
}
