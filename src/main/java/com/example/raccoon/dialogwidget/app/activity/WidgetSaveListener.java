/*
 * Applies a chosen card type to the widget held by the preview adapter. A disabled type only shows
 * a deprecation toast. Otherwise the type is set and update is called with the widget's id, and a
 * result above zero counts as success. On success the service's GIF cache and manifest set move
 * from the old type to the new one, a toast names the new type's keyword, and a widget update is
 * requested.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.CardType;
import unnamed.Strings;
import unnamed.WidgetEntry;

public class WidgetSaveListener implements View.OnClickListener {
    public final CardType cardType;
    public final WidgetTypeActivity.PreviewAdapter adapter;

    public WidgetSaveListener(WidgetTypeActivity.PreviewAdapter adapter, CardType cardType) {
        this.adapter = adapter;
        this.cardType = cardType;
    }

    @Override
    public void onClick(View view) {
        if (!cardType.featureEnabled) {
            FrameWorkWidget.showToast(view.getContext(), "该功能已被弃用，不再建议使用，请使用新提供的功能。");

            return;
        }

        // The old type is read before setAppWidgetType overwrites it, because the cache and
        // manifest steps below need it.
        final CardType oldType = CardType.fromAppWidgetType(adapter.appWidget.getAppWidgetType());
        adapter.appWidget.setAppWidgetType(cardType);

        if(adapter.appWidget.update(adapter.appWidget.getId()) > 0) {
            final WidgetEntry entry = FrameWorkWidget.findWidget(adapter.activity, adapter.appWidget);

            // The GIF cache entry, keyed by app widget id, is dropped only when the old type was
            // GIF_IMAGE.
            if (oldType == CardType.GIF_IMAGE) {
                CommonService.gifCache.remove(entry.widget.getAppWidgetId());
            }

            // The manifest entry for the old type and id is replaced by one built from entry.type,
            // taken from the widget found after the update.
            CommonService.widgetManifestItems.remove(new WidgetManifestItem(oldType, entry.widget.getAppWidgetId()));
            CommonService.widgetManifestItems.add(new WidgetManifestItem(entry.type, entry.widget.getAppWidgetId()));
            entry.saveType(oldType);
            FrameWorkWidget.showToast(view.getContext(), Strings.buildMessage("成功设置该小部件功能为")
                    .append(cardType.searchKeyword)
                    .append("\n可退出该界面").toString());
            FrameWorkWidget.notifyUpdate(view.getContext(), adapter.appWidget);
        } else {
            FrameWorkWidget.showToast(view.getContext(), "设置失败！");
        }
    }
}
