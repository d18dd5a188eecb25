/*
 * Drives a delete dialog whose positive label walks through CONFIRM by step.
 * AccountDeleteDialogListener, installed on show, receives both the panel and the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The account's delete dialog: its button asks again four times, then deletes.
 */
public class AccountPanel {

    private static final String[] CONFIRM = {"注销账号", "确定注销？", "再次确认", "最后确认", "立即注销"};
    /**
     * Indexes CONFIRM, so it must stay within 0 to 4.
     */
    public int step;
    private final Context context;

    public AccountPanel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public CharSequence getConfirmText() {
        return CONFIRM[step];
    }

    /**
     * Opens the dialog at its first step.
     */
    public AlertDialog showDeleteDialog() {
        // Reset so every opening starts at the first label, even after an earlier run ended part
        // way.
        step = 0;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("注销账号")
                .setMessage("注销后账号数据将被删除，无法恢复。")
                .setPositiveButton(getConfirmText(), null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new AccountDeleteDialogListener(this, dialog));
        dialog.show();
        return dialog;
    }
}
