package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's dialog: an android.app.AlertDialog whose items are its buttons (item 0
 * the negative button, item 1 the positive one); the listener hears the item's index.
 */
public class TmDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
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

        public Builder setItems(int[] items, final DialogInterface.OnClickListener listener) {
            for (int i = 0; i < items.length && i < 2; i++) {
                final int which = i;
                DialogInterface.OnClickListener item = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int button) {
                        listener.onClick(dialog, which);
                    }
                };
                if (i == 0) {
                    builder.setNegativeButton(items[i], item);
                } else {
                    builder.setPositiveButton(items[i], item);
                }
            }
            return this;
        }

        public Dialog show() {
            return builder.show();
        }
    }
}
