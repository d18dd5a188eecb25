/*
 * Each row holds its own listener with its time-zone pair. A tap opens a dialog showing the pair's
 * second value, and the confirm button hands the pair to TimeZoneConfirmListener.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A tap on a loaded time-zone row asks to confirm that zone.
 */
public class ItemClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final ManifestHolder.NamePair pair;

    public ItemClickListener(ItemAdapter adapter, ManifestHolder.NamePair pair) {
        this.adapter = adapter;
        this.pair = pair;
    }

    @Override
    public void onClick(View view) {
        // A row built without a pair ignores taps.
        if (pair == null) {
            return;
        }
        // The adapter's callback must be a TimeZoneListActivity, otherwise this cast throws
        // ClassCastException.
        TimeZoneListActivity activity = (TimeZoneListActivity) adapter.callback;
        new AlertDialog.Builder(activity)
                .setTitle("选择时区")
                .setMessage(pair.second)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new TimeZoneConfirmListener(activity, pair))
                .show();
    }
}
