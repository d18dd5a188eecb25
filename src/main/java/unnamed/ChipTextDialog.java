/*
 * Shows the widget's chat text in one edit box; Save writes the box back into the widget's feature
 * record, saves that record and redraws the widget, while Cancel only closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Edits the text of a chat-text widget; saving stores it and redraws the widget.
 */
public class ChipTextDialog extends AlertDialog {

    /**
     * Read by the Save listener when it is pressed, so whatever was typed up to then is what gets
     * saved.
     */
    public final EditText editText;

    public ChipTextDialog(Context context, final AppWidget appWidget) {
        super(context);
        final WidgetFeature feature = appWidget.getWidgetFeature();
        editText = new EditText(context);
        editText.setText(feature.getChatContent());
        setTitle("编辑会话内容");
        setView(editText);
        // A null listener still adds the button, and pressing it just closes the dialog.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "保存", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                feature.setChatContent(editText.getText().toString());
                // The record is saved before the redraw is asked for, so the widget is redrawn
                // after the new text is stored.
                feature.update(feature.getId());
                FrameWorkWidget.updateWidget(getContext(), appWidget);
            }
        });
    }
}
