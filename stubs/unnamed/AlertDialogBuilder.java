package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's dialog builder: a plain android.app.AlertDialog whose list items are
 * given as string resources; with setButtons, the first button is the negative one and the
 * second the positive one, each handing its index to the listener.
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

        public Builder setButtons(String[] buttons, final DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(buttons[0], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClick(dialog, 0);
                }
            });
            builder.setPositiveButton(buttons[1], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClick(dialog, 1);
                }
            });
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
