/*
 * Opens a page for a URL: NavigationRouter turns the URL into an intent, the tracking record is
 * attached to it, and the activity is started from the weakly held context.
 */
package unnamed;

import android.content.Context;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;

import java.lang.ref.WeakReference;

public class ActivityNavigator extends ClickService {
    protected WeakReference<Context> contextRef;

    public ActivityNavigator(Context context) {
        this.contextRef = new WeakReference<>(context);
        super.enabled = true;
    }

    public void navigate(String url, TMStaRecord record) {
        // Once the context has been collected, or the router finds no intent for the URL, nothing
        // is started.
        Context context = this.contextRef.get();
        if (context != null) {
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, url);
            if (intent == null) {
                return;
            }
            intent.setStaData(record);
            context.startActivity(intent);
        }
    }
}
