package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's dialog builder: a plain android.app.AlertDialog whose list items are
 * given as string resources.
 */
public class AlertDialogBuilder {
    public static class Builder {
        private final Context context;
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder setIcon(int resId) {
            builder.setIcon(resId);
            return this;
        }

        public Builder setTitle(int resId) {
            builder.setTitle(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            builder.setMessage(resId);
            return this;
        }

        public Builder setItems(int[] resIds, DialogInterface.OnClickListener listener) {
            CharSequence[] items = new CharSequence[resIds.length];
            for (int i = 0; i < resIds.length; i++) {
                items[i] = context.getString(resIds[i]);
            }
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
