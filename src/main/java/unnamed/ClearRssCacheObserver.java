/*
 * Reports the end of an RSS cache clear: a toast with the number of files deleted, then the
 * progress dialog is closed on completion or on error.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class ClearRssCacheObserver implements Observer<Object> {

    public final RssSettingsDialog panel;
    public final ProgressDialog progressDialog;

    public ClearRssCacheObserver(RssSettingsDialog panel, ProgressDialog progressDialog) {
        this.panel = panel;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object deleted) {
        // deleted is the count the source emitted; onComplete follows and closes the progress
        // dialog.
        FrameWorkWidget.showToast(panel.getContext(), "已删除 " + deleted + " 个RSS缓存文件");
    }

    @Override
    public void onError(Throwable e) {
        // On failure there is no onComplete, so the progress dialog has to be closed here too.
        progressDialog.dismiss();
        FrameWorkWidget.showToast(panel.getContext(), "删除失败: " + e.getMessage());
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }
}
