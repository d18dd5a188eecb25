/*
 * Dialog button handler that returns the chosen pair's first string to the caller as the
 * TIMEZONE_ID extra with RESULT_OK. It then closes the list activity, whichever button was
 * pressed.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class TimeZoneConfirmListener implements DialogInterface.OnClickListener {
    public final TimeZoneListActivity activity;
    public final ManifestHolder.NamePair timeZoneItem;

    public TimeZoneConfirmListener(TimeZoneListActivity timeZoneListActivity, ManifestHolder.NamePair timeZoneItem) {
        this.activity = timeZoneListActivity;
        this.timeZoneItem = timeZoneItem;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The result is set before finish so it is delivered to the calling activity.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("TIMEZONE_ID", timeZoneItem.first));
        activity.finish();
    }
}
