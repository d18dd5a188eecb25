/*
 * Turns the chip bubble into one whose text comes from SentenceDataService. It reuses
 * ChipTextView's styling and actions and adds a tap target on the content text. On data changes
 * and updates it starts the sentence data service through DataSourceService instead of redrawing
 * directly.
 */
package com.example.raccoon.dialogwidget.widget.chipsentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidget.widget.chiptext.ChipTextView;

import unnamed.CardType;

/**
 * 左右对顶型一言气泡界面管理器,继承自ChipTextView
 */

public class ChipSentenceView extends ChipTextView {

    public ChipSentenceView(Context context, AppWidget appWidget) {
        super(context, appWidget);
    }

    @Override
    public void handleAction(int event, Intent data) {
        // Only the logo and content ids are handled, and there is no default branch. Taps on the
        // root and text-container actions registered by the parent therefore do nothing here,
        // whereas ChipTextView opens its dialog for them.
        switch (event) {
            case R.id.drawboard_action_iv_logo:
                String pkg = data.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg))
                    DrawboardActivity.launchApp(context, pkg);
                break;
            case R.id.drawboard_action_tv_content:
                DataSourceService.start(context, SentenceDataService.class, widget, false);
        }
    }

    @Override
    public void setupActions() {
        // The parent runs first so its logo, root and text-container actions stay registered
        // alongside the content action added below.
        super.setupActions();
        addAction(context, R.id.drawboard_action_tv_content, new Intent());
    }

    @Override
    public void onDataChanged(Intent data) {
        DataSourceService.start(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onUpdate(Intent data, CardType cardType) {
        // 更新类型为2时不自动拉取新句子
        if(widget.getWidgetFeature().getUpdateType() == 2) return;
        DataSourceService.start(context, SentenceDataService.class, widget, false);
    }
}
