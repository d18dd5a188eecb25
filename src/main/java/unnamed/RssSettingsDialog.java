/*
 * Settings panel for a widget's RSS sources, with a clean-cache button and a set-link button.
 * Clean-cache shows a progress dialog that cannot be cancelled and runs ClearRssCacheSource on a
 * background scheduler. The outcome reaches ClearRssCacheObserver on the main thread, together
 * with that progress dialog. Set-link builds a ShareLinkDialog whose fields are filled from the
 * stored link string and shows it. It then attaches click listeners to the dialog's three buttons
 * and a dismiss listener, with RssSaveClickListener doing the save.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

public class RssSettingsDialog extends SettingsPanel implements View.OnClickListener {

    public RssSettingsDialog(ShapeSettingsHolder.Host outer) {
        super(outer);
    }

    @Override
    public void bindViews(View view) {
        // Both buttons use this panel as their listener, and onClick tells them apart by view id.
        view.findViewById(R.id.rssSetBtn).setOnClickListener(this);
        view.findViewById(R.id.rssCleanCache).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rssCleanCache) {
            ProgressDialog cleanCacheProgressDialog = new ProgressDialog(getContext());
            // Back presses cannot close it while the cache is being deleted.
            cleanCacheProgressDialog.setCancelable(false);
            cleanCacheProgressDialog.setMessage("正在删除当前小部件RSS缓存数据...");
            cleanCacheProgressDialog.show();
            // The deletion runs off the main thread, while its result is handled on the main
            // thread.
            new ObservableCreate<>(new ClearRssCacheSource(this))
                    .subscribeOn(SchedulerProvider.BACKGROUND)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClearRssCacheObserver(this, cleanCacheProgressDialog));
        } else if (id == R.id.rssSetBtn) {
            // The dialog is built with the context of the holder that owns this panel.
            ShareLinkDialog shareLinkDialog = new ShareLinkDialog(((ShapeSettingsHolder.HostImpl) host).outer.context);
            shareLinkDialog.callback = new RssLinkCallback(this);
            EditText[] editTexts = shareLinkDialog.editArray;
            final WidgetFeature widgetFeature = WidgetDesignActivity.instance.getWidgetFeature();
            if (!TextUtils.isEmpty(widgetFeature.getRssLink())) {
                // Splits on the same separator that the save listener joins with; each stored link
                // fills the edit field at the same position.
                String[] rssLink = widgetFeature.getRssLink().split("/#,,#/");
                for (int i = 0; i < rssLink.length; i++) {
                    editTexts[i].setText(rssLink[i]);
                }
            }
            final String to = "RSS源地址";
            AlertController.AlertParams params = shareLinkDialog.params;
            params.mTitle = "设置" + to;
            params.mPositiveButtonText = "订阅";
            // The button listeners stay null here; handlers are set on the buttons themselves
            // after the dialog is shown.
            params.mPositiveButtonListener = null;
            params.mNegativeButtonText = "取消";
            params.mNegativeButtonListener = null;
            params.mNeutralButtonText = "剪切板填入";
            params.mNeutralButtonListener = null;
            AppAlertDialog dialog = shareLinkDialog.create();
            // Kept on the holder so that the save listener can dismiss this dialog after a
            // successful save.
            shareLinkDialog.dialog = dialog;
            dialog.show();
            // The buttons are fetched after show(), once the dialog has built its views.
            Button confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button copyButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            shareLinkDialog.confirmButton = confirmButton;
            shareLinkDialog.cancelButton = cancelButton;
            shareLinkDialog.copyButton = copyButton;
            confirmButton.setOnClickListener(new RssSaveClickListener(shareLinkDialog));
            cancelButton.setOnClickListener(new DialogCancelClickListener(shareLinkDialog));
            copyButton.setOnClickListener(new ClipboardFillClickListener(shareLinkDialog));
            dialog.setOnDismissListener(new LinkDialogDismissListener(shareLinkDialog));
        }
    }



    @Override
    public int getLayoutId() {
        // Layout that holds the rssSetBtn and rssCleanCache views which bindViews wires up.
        return R.layout.rss_settings_include;
    }

}
