/*
 * Backs an edit dialog for one stored express item: fillFields loads its remark and number into
 * the two inputs, and the save, delete and copy callbacks all act on that same item. Save and
 * delete persist through LitePal, then refresh the express-list widget and dismiss the dialog.
 * Closing the dialog finishes the host activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

public class ExpressEditCallback implements ExpressDialogListener.Callback {

    public final ExpressEditDialog dialog;
    public final ExpressItem item;

    public ExpressEditCallback(ExpressEditDialog dialog, ExpressItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    public void fillFields(EditText remark, EditText num) {
        remark.setText(this.item.getRemark());
        num.setText(this.item.getNum());
    }

    @Override
    public void onSave(AlertDialog dialog, EditText remark, EditText num) {

        String _remark = remark.getText().toString();
        String _num = num.getText().toString();

        // An empty number aborts the save with a toast and keeps the dialog open. An empty remark
        // is allowed.
        if (TextUtils.isEmpty(_num)) {
            FrameWorkWidget.showToast(this.dialog.getContext(), "请填写单号");
            return;
        }

        // The setters chain, and update writes the fields to the row with this item's id.
        this.item
                        .setRemark(_remark)
                        .setNum(_num)
                        .update(this.item.getId());

        FrameWorkWidget.updateWidget(this.dialog.getContext(), CardType.EXPRESS_LIST);

        // This dismisses the AlertDialog passed in; the ExpressEditDialog field is used only for
        // its context and activity.
        dialog.dismiss();
    }

    @Override
    public void onDelete(AlertDialog dialog, EditText remark, EditText num) {
        LitePal.delete(ExpressItem.class, this.item.getId());
        FrameWorkWidget.updateWidget(this.dialog.getContext(), CardType.EXPRESS_LIST);
        dialog.dismiss();
    }

    @Override
    public void onCopy(AlertDialog dialog, EditText remark, EditText num) {
        // Copies the saved number, not any unsaved text in the num field.
        ClipboardHelper.copyText(this.dialog.getContext(), this.item.getNum());
        FrameWorkWidget.showToast(this.dialog.getContext(), "已复制单号");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.getActivity().finishAndRemoveTask();
    }
}
