package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's dialog: a plain AlertDialog whose buttons report their index to the
 * listener (Builder: 0 for the first, the positive button; ConfirmDialogBuilder: item 0 the
 * negative button, item 1 the positive one).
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

    public static class ConfirmDialogBuilder {
        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public ConfirmDialogBuilder setTitleRes(int resId) {
            builder.setTitle(resId);
            return this;
        }

        public ConfirmDialogBuilder setButtons(String[] items, final DialogInterface.OnClickListener listener) {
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

        public ConfirmDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
