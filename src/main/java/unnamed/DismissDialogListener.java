/*
 * Dismisses the clicked dialog, whichever of its buttons was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ResumeWidgetActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
