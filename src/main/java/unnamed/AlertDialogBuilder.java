/*
 * Collects dialog contents in an AlertParams, through setView, setNegativeButton or direct writes
 * to the public params. create() copies them into a new AppAlertDialog, and show() is create()
 * followed by show().
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds an AppAlertDialog from its params.
 */
public class AlertDialogBuilder {

    public final Context context;
    public final AlertController.AlertParams params = new AlertController.AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setView(View view) {
        params.mView = view;
        return this;
    }

    /**
     * A button that only closes the dialog.
     */
    public AlertDialogBuilder setNegativeButton(String text) {
        params.mNegativeButtonText = text;
        return this;
    }

    public AppAlertDialog create() {
        AppAlertDialog dialog = new AppAlertDialog(context);
        // The title is set even when null, while the message and view are applied only when
        // present.
        dialog.setTitle(params.mTitle);
        if (params.mMessage != null) {
            dialog.setMessage(params.mMessage);
        }
        if (params.mView != null) {
            dialog.setView(params.mView);
        }
        // Buttons are added in the order positive, negative, neutral, each only when its text is
        // non-null. A null listener is passed through as is.
        button(dialog, DialogInterface.BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        button(dialog, DialogInterface.BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        button(dialog, DialogInterface.BUTTON_NEUTRAL, params.mNeutralButtonText, params.mNeutralButtonListener);
        return dialog;
    }

    private static void button(AppAlertDialog dialog, int which, CharSequence text, DialogInterface.OnClickListener listener) {
        if (text != null) {
            dialog.setButton(which, text, listener);
        }
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
