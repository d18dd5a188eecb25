/*
 * Only a container: the private constructor stops instances, and AlertParams holds the fields
 * AlertDialogBuilder reads in create().
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Holds what an AlertDialogBuilder's dialog shows (appcompat keeps its own AlertController
 * package-private).
 */
public final class AlertController {

    private AlertController() {
    }

    /**
     * Every field starts null. A button whose text stays null is never added, while a null title
     * is still passed to setTitle.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
    }
}
