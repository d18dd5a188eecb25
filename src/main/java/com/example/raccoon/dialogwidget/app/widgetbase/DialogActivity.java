/*
 * Lets non-activity code, such as widget handlers, open a dialog. show() packs the dialog's class
 * name and the widget record into an intent. onCreate builds that class by reflection, shows it,
 * and finishes the activity when the dialog is dismissed.
 */
package com.example.raccoon.dialogwidget.app.widgetbase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.BaseOptionPage;

/**
 * A see-through activity that shows one dialog for a widget and closes with it.
 */
public class DialogActivity extends AppCompatActivity {

    /**
     * Shows the dialog class, built from (Context, AppWidget), for the widget.
     */
    public static void show(Context context, Class<?> dialogClass, AppWidget appWidget) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity, as with a service.
        context.startActivity(new Intent(context, DialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("dialog", dialogClass.getName())
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppWidget appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        try {
            // The named class must be a Dialog with a public (Context, AppWidget) constructor.
            // Reflection failures are rethrown unchecked, so a bad name ends the activity here.
            Dialog dialog = (Dialog) Class.forName(getIntent().getStringExtra("dialog"))
                    .getConstructor(Context.class, AppWidget.class).newInstance(this, appWidget);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Removing the task as well as finishing keeps the see-through activity out of
                    // recent tasks once the dialog is gone.
                    finishAndRemoveTask();
                }
            });
            dialog.show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for permissions requested through this activity are passed on to BaseOptionPage.
        BaseOptionPage.onRequestPermissionsResult(permissions, grantResults);
    }
}
