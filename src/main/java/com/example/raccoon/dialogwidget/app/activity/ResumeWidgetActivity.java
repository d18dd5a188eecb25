/*
 * Exists only to show one message dialog. The activity finishes as soon as that dialog goes away,
 * so no empty screen is left behind.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.DismissDialogListener;

/**
 * Tells the user the widgets are back after the app was restarted, and closes with its dialog.
 */
public class ResumeWidgetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("会话微件")
                .setMessage("小部件已恢复运行")
                .setPositiveButton("知道了", new DismissDialogListener(this))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This runs whether the dialog closes through its button or any other way,
                        // such as Back.
                        finish();
                    }
                })
                .show();
    }
}
