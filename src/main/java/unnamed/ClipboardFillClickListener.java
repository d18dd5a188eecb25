/*
 * Splits the clipboard's first text item into links and writes them into the dialog's edit boxes
 * in order.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Fills the link boxes from the clipboard, whose links may be joined by "/#,,#/".
 */
public class ClipboardFillClickListener implements View.OnClickListener {

    public final ShareLinkDialog owner;

    public ClipboardFillClickListener(ShareLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClipData clip = ((ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Covers no clip, an empty clip and a non-text first item alike.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            FrameWorkWidget.showToast(owner.context, "剪切板为空");
            return;
        }
        // "a /#,,#/ b" gives "a " and " b", trimmed to "a" and "b". Extra links beyond the boxes
        // are dropped, and with fewer links the later boxes keep their text.
        String[] links = clip.getItemAt(0).getText().toString().split("/#,,#/");
        for (int i = 0; i < links.length && i < owner.editArray.length; i++) {
            owner.editArray[i].setText(links[i].trim());
        }
    }
}
