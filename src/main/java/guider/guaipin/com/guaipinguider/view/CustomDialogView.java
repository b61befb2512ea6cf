/*
 * Two dialog types nested in one holder class. CustomDialog is built step by step from resource
 * strings, and LoadingDialog shows a message inside a layout the caller supplies.
 */
package guider.guaipin.com.guaipinguider.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.R;

public class CustomDialogView {

    /** Prompt dialog with a title, a message and up to two buttons. */
    public static class CustomDialog extends AlertDialog {
        protected CustomDialog(Context context) {
            super(context);
        }

        public static class Builder {
            private final Context context;
            /**
             * All fields start null; create treats a null button text as no button.
             */
            private CharSequence title, message, positiveText, negativeText;
            private DialogInterface.OnClickListener positiveListener, negativeListener;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * Unlike setMessage, the title can only be given as a resource id.
             */
            public Builder setTitle(int title) {
                this.title = context.getText(title);
                return this;
            }

            public Builder setMessage(int message) {
                return setMessage(context.getText(message));
            }

            public Builder setMessage(CharSequence message) {
                this.message = message;
                return this;
            }

            public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
                positiveText = context.getText(text);
                positiveListener = listener;
                return this;
            }

            public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
                negativeText = context.getText(text);
                negativeListener = listener;
                return this;
            }

            public CustomDialog create() {
                // Title and message are passed on as they are, null included. Each button gets its
                // listener; AlertDialog closes after any button click, so a null listener only
                // closes it.
                CustomDialog dialog = new CustomDialog(context);
                dialog.setTitle(title);
                dialog.setMessage(message);
                if (positiveText != null) {
                    dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
                }
                if (negativeText != null) {
                    dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
                }
                return dialog;
            }
        }
    }

    /** Dialog over the given layout, whose TextView tips_loading_msg shows the message. */
    public static class LoadingDialog extends Dialog {
        public LoadingDialog(Context context, int layout, String msg) {
            super(context);
            // The no-title feature must be requested before setContentView, which would otherwise
            // throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(layout);
            ((TextView) findViewById(R.id.tips_loading_msg)).setText(msg);
        }
    }
}
