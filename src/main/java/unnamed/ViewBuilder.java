/*
 * Inflates one layout without attaching it and tags the root with this builder, so a recycled root
 * leads back to its builder and its cached child views. findView looks each id up under the root
 * once and keeps it in a sparse array, and a single last-used slot short-cuts repeat requests for
 * the same id.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewBuilder {

    private final Context context;
    private final SparseArray<View> viewCache;
    private int cachedViewId = -1;
    private View cachedView = null;
    private View rootView;
    private int layoutId = -1;

    public ViewBuilder(Context context, ViewGroup parent,int layoutId) {
        this.context = context;
        viewCache = new SparseArray<View>();
        this.layoutId = layoutId;
        try{
            // If inflation fails the root stays null and every findView returns null.
            rootView = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
            rootView.setTag(this);
        }catch (InflateException e){
        }
    }

    public <T extends View> T findView(int viewId){
        return findViewInternal(viewId);
    }

    public View getRootView(){
        return rootView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    // Looks the view up once and remembers the last one returned
    private <T extends View> T findViewInternal(int viewId) {
        if(cachedViewId == viewId && cachedView != null) {
            return (T) cachedView;
        }
        View v = viewCache.get(viewId);
        if(v == null&&rootView!=null) {
            // A failed lookup stores null, so the next call searches again.
            v = rootView.findViewById(viewId);
            viewCache.put(viewId, v);
        }
        cacheView(v, viewId);
        return (T)cachedView;
    }

    private void cacheView(View v, int viewId) {
        cachedViewId = viewId;
        cachedView = v;
    }

}
