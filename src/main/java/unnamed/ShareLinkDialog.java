/*
 * A dialog builder that shows share details from an inflated layout. Clicking any cell in the
 * layout's rows copies that cell's tag text to the clipboard and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class ShareLinkDialog extends AlertDialogBuilder implements View.OnClickListener {

    public Button confirmButton;
    public Button cancelButton;
    public Button copyButton;
    /**
     * editArray refers to the same array object as editTexts, not to a copy.
     */
    public EditText[] editTexts = new EditText[3];
    public EditText[] editArray = editTexts;

    public AppAlertDialog dialog;
    public Context context;
    public Callback callback;

    public interface Callback {
    }

    public ShareLinkDialog(Context context) {
        super(context);

        this.context = context;

        View view = View.inflate(context, R.layout.view_share, null);
        // Slots 0 to 2 hold the user, hash and security-hash inputs, in that order.
        editTexts[0] = view.findViewById(R.id.user);
        editTexts[1] = view.findViewById(R.id.hash);
        editTexts[2] = view.findViewById(R.id.security_hash);

        // every child of every row copies its tag when clicked
        LinearLayout linearLayout = view.findViewById(R.id.viewGroup);
        // Every direct child of viewGroup must itself be a ViewGroup, or the cast below fails.
        for (int i = 0, c = linearLayout.getChildCount(); i < c; i++) {
            ViewGroup container = (ViewGroup) linearLayout.getChildAt(i);
            for (int j = 0, s = container.getChildCount(); j < s; j++) {
                View v = container.getChildAt(j);
                v.setOnClickListener(this);
            }
        }

        setView(view);
    }

    @Override
    public void onClick(View v) {
        // Every clickable child needs a tag, because toString on a null tag throws
        // NullPointerException.
        String copyText = v.getTag().toString();
        ClipboardHelper.copyText(this.context, copyText);
        FrameWorkWidget.showToast(this.context, "已复制RSS源地址");
    }
}
