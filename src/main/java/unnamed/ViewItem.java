/*
 * Pairs a data object with a layout and turns it into a bound view: getView gets a builder, calls
 * the subclass's bindView, and returns the builder's root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewItem<T> {

    protected T data;
    protected int layoutResId = -1;

    public ViewItem(T data,int layoutResId) {
        this.data = data;
        this.layoutResId = layoutResId;
    }

    public ViewItem(T data) {
        this(data, -1);
    }

    public T getData() {
        return data;
    }

    public View getView(View convertView,ViewGroup parent){
        ViewBuilder builder = obtainBuilder(convertView,parent);
        bindView(builder,parent,data);
        return builder.getRootView();
    }

    /**
     * A convertView is reused only if its tag is a ViewBuilder made for the same layout; a
     * different layout or a missing tag means a fresh inflation. Any non-null tag must be a
     * ViewBuilder, or the cast throws.
     */
    protected ViewBuilder obtainBuilder(View convertView,ViewGroup parent){
        ViewBuilder builder;
        if(convertView == null){
            builder = new ViewBuilder(parent.getContext(),parent,layoutResId);
        }else if(convertView.getTag()!=null){
            builder = (ViewBuilder)convertView.getTag();
            if(builder.getLayoutId()!=layoutResId){
                builder = new ViewBuilder(parent.getContext(),parent,layoutResId);
            }
        }else{
            builder = new ViewBuilder(parent.getContext(),parent,layoutResId);
        }
        return builder;
    }

    protected abstract boolean bindView(ViewBuilder builder, ViewGroup parent,T data);

}
