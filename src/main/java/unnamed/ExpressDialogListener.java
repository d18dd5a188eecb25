/*
 * Wires the express dialog's fields and buttons once it is on screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the express dialog shows: fills its fields and sends its three buttons to the callback,
 * which then decides itself whether the dialog closes.
 */
public class ExpressDialogListener implements DialogInterface.OnShowListener {

    /**
     * Also serves as the dismiss listener.
     */
    public interface Callback extends DialogInterface.OnDismissListener {
        void onSave(AlertDialog dialog, EditText remark, EditText num);

        void onDelete(AlertDialog dialog, EditText remark, EditText num);

        void onCopy(AlertDialog dialog, EditText remark, EditText num);
    }

    /**
     * The callback is the concrete ExpressEditCallback, which also provides fillFields().
     */
    public final ExpressEditCallback callback;
    public final EditText remark;
    public final EditText num;

    public ExpressDialogListener(ExpressEditCallback callback, EditText remark, EditText num) {
        this.callback = callback;
        this.remark = remark;
        this.num = num;
    }

    /**
     * getButton() is null before show, so the wiring has to happen here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        final AlertDialog dialog = (AlertDialog) dialogInterface;
        // The fields are filled before the buttons go live.
        callback.fillFields(remark, num);
        // Setting the button's own listener replaces the dialog's default handling, so a press no
        // longer closes the dialog by itself; only the callback can close it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> callback.onSave(dialog, remark, num));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> callback.onDelete(dialog, remark, num));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> callback.onCopy(dialog, remark, num));
    }
}
