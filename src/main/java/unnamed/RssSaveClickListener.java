/*
 * Handles the confirm button of the link dialog. It collects the non-empty texts of the dialog's
 * edit fields and refuses to save if any of them is not an http or https URL. Otherwise it joins
 * them with the /#,,#/ separator, stores the result as the current widget's RSS link and persists
 * it. It then notifies the settings panel, shows a message and dismisses the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Objects;

public class RssSaveClickListener implements View.OnClickListener {
    public final ShareLinkDialog owner;

    public RssSaveClickListener(ShareLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShareLinkDialog.Callback callback = owner.callback;
        AppAlertDialog dialog = owner.dialog;
        EditText[] editTexts = owner.editArray;
        // Assumes the dialog's callback is an RssLinkCallback; any other type throws
        // ClassCastException, and null fails the requireNonNull check.
        RssLinkCallback linkCallback = (RssLinkCallback) callback;
        Objects.requireNonNull(linkCallback);
        ArrayList<String> links = new ArrayList<>(3);
        for (EditText editText : editTexts) {
            String url = editText.getText().toString();
            if (!TextUtils.isEmpty(url)) {
                links.add(url);
            }
        }
        // False only when every field was left empty; that case shows the prompt message in the
        // else branch.
        boolean isOk = links.size() != 0;
        // The first invalid link shows a message naming it and returns, so nothing is saved and
        // the dialog stays open.
        for (String link : links) {
            if (!URLUtil.isNetworkUrl(link)) {
                FrameWorkWidget.showMessage(linkCallback.controller.getContext(), link + "\n地址填写错误");
                return;
            }
        }
        if (isOk) {
            StringBuffer buffer = new StringBuffer();
            for (String link : links) {
                buffer.append(link);
                buffer.append("/#,,#/");
            }
            if (buffer.length() != 0) {
                // Drops the trailing six-character separator; for the links a and b,
                // "a/#,,#/b/#,,#/" becomes "a/#,,#/b".
                buffer.setLength(buffer.length() - 6);
                String str = buffer.toString();
                SettingsPanel controller = linkCallback.controller;
                Objects.requireNonNull(controller);
                WidgetFeature widgetFeature = WidgetDesignActivity.instance.getWidgetFeature();
                widgetFeature.setRssLink(str);
                // Saves the changed feature under its own id.
                widgetFeature.update(widgetFeature.getId());
                controller.notifyChanged();
                FrameWorkWidget.showMessage(controller.getContext(), "加载数据耗时可能较长，请耐心等待...");
                dialog.dismiss();
            }
        } else {
            FrameWorkWidget.showMessage(linkCallback.controller.getContext(), "请填写RSS数据源地址");
        }
    }
}
