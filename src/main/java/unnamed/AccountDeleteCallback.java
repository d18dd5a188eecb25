/*
 * Observes the delete request. The progress dialog opens on subscribe and closes on whichever
 * terminal call comes, error or complete. Toasts go through FrameWorkWidget.showToast, which posts
 * to the main thread.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Shows the progress of the delete request, then its result.
 */
public class AccountDeleteCallback implements TaskObserver<Object> {

    public final AccountPanel panel;
    public final ProgressDialog progressDialog;

    public AccountDeleteCallback(AccountPanel panel, ProgressDialog progressDialog) {
        this.panel = panel;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(TaskDisposable disposable) {
        progressDialog.show();
    }

    @Override
    public void onNext(Object result) {
        // The result value is not read; any item counts as success.
        FrameWorkWidget.showToast(panel.getContext(), "账号已注销");
    }

    @Override
    public void onError(Throwable e) {
        progressDialog.dismiss();
        FrameWorkWidget.showToast(panel.getContext(), e.getMessage());
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }
}
