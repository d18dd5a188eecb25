/*
 * Handles the configuration step the widget host starts for a new app widget. It reads the widget
 * id, opens WidgetTypeActivity with the matching AppWidget record, reports success for that id to
 * the host, and closes.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetConfigActivity extends AppBaseActivity {
    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // The result is set to cancelled first, so each early finish below tells the widget host
        // that the widget was not configured.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        int appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        AppWidget appWidget = AppWidget.findByAppWidgetId(appWidgetId, true);
        // The record travels as an extra under "AW_PROVIDER_WIDGET_DATA", which WidgetTypeActivity
        // must read under the same key.
        startActivity(new Intent(this, WidgetTypeActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget));
        Intent resultValue = new Intent();
        // The host expects the same widget id echoed back with RESULT_OK before it completes
        // adding the widget.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBtnClick(View view) {

    }
}
