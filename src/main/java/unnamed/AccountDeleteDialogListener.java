/*
 * Runs a multi-click confirmation on an account-deletion dialog, with the host panel's step
 * counter as shared state. Each click on the positive button either advances the step and relabels
 * the button, or, at step 4, closes the dialog and sends the delete request through a newly built
 * REST client.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class AccountDeleteDialogListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AccountPanel host;

    public AccountDeleteDialogListener(AccountPanel host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // This is set after the dialog is shown because getButton returns the button only then. A
        // listener set directly on the button also keeps the dialog open after each click.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From step 0, four clicks raise the step to 4 and the fifth click starts
                // deletion. The step is reset to 0 before the request is sent.
                if (host.step == 4) {
                    host.step = 0;
                    dialog.dismiss();
                    final ProgressDialog progressDialog = new ProgressDialog(host.getContext());
                    progressDialog.setMessage("正在注销账号...");
                    progressDialog.setCancelable(false);
                    RestClient.Builder builder = new RestClient.Builder();
                    builder.baseUrl(ApiConfig.baseUrl);
                    builder.converterFactories.add(BodyConverterFactory.create());
                    builder.adapterFactories.add(ResponseAdapterFactory.create());
                    builder.build()
                            .create(ApiService.class)
                            .deleteAccount(ApiConfig.getRequestUrl())
                            .withRetry(RetryConfig.TIMEOUT_3)
                            .withLogger(new AppLog(host))
                            .handleWith(ResponseHandler.getInstance())
                            .enqueue(new AccountDeleteCallback(host, progressDialog));
                } else {
                    host.step++;
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(host.getConfirmText());
                }
            }
        });
    }
}
