package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's dialog: a plain AlertDialog whose buttons report their index (0 for the
 * first) to the listener.
 */
public class TmDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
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

        /** The items are the buttons, as setButtonsRes makes them. */
        public Builder setItems(int[] items, DialogInterface.OnClickListener listener) {
            return setButtonsRes(items, listener);
        }

        public Builder setButtonsRes(int[] texts, final DialogInterface.OnClickListener listener) {
            for (int i = 0; i < texts.length && i < 2; i++) {
                final int index = i;
                DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(dialog, index);
                    }
                };
                if (i == 0) {
                    builder.setPositiveButton(texts[i], click);
                } else {
                    builder.setNegativeButton(texts[i], click);
                }
            }
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog show5() {
            return show();
        }
    }
}
