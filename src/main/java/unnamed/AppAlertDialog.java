/*
 * An AlertDialog subclass that adds nothing beyond the context constructor.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog an AlertDialogBuilder creates.
 */
public class AppAlertDialog extends AlertDialog {

    public AppAlertDialog(Context context) {
        super(context);
    }
}
