/*
 * Closes the share-link dialog.
 */
package unnamed;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {

    public final ShareLinkDialog owner;

    public DialogCancelClickListener(ShareLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // owner.dialog must already exist when the button is tapped.
        owner.dialog.dismiss();
    }
}
