/*
 * Dismiss callback that nulls ShareLinkDialog.dialog, so code there no longer sees the closed
 * dialog as current.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Lets the link dialog go once it is closed.
 */
public class LinkDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ShareLinkDialog owner;

    public LinkDialogDismissListener(ShareLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
    }
}
