/*
 * Builds the edit dialog for one parcel. It then hands the fields to ExpressDialogListener, which
 * connects them to the buttons on show.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;

/**
 * Edits one tracked parcel's remark and number, in the activity that hosts it.
 */
public class ExpressEditDialog extends AlertDialog {

    private final Activity activity;

    public ExpressEditDialog(Activity activity, ExpressItem item) {
        super(activity);
        this.activity = activity;
        // The remark goes above the number in the vertical layout.
        EditText remark = new EditText(activity);
        remark.setHint("备注");
        EditText num = new EditText(activity);
        num.setHint("单号");
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(remark);
        fields.addView(num);
        setTitle("编辑快递");
        setView(fields);
        // Null listeners still create the three buttons, which ExpressDialogListener takes over
        // once the dialog shows.
        setButton(BUTTON_POSITIVE, "保存", (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, "删除", (OnClickListener) null);
        setButton(BUTTON_NEUTRAL, "复制单号", (OnClickListener) null);
        // The one callback handles the button presses and the dismiss.
        ExpressEditCallback callback = new ExpressEditCallback(this, item);
        setOnShowListener(new ExpressDialogListener(callback, remark, num));
        setOnDismissListener(callback);
    }

    public Activity getActivity() {
        return activity;
    }
}
