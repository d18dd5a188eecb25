/*
 * An immutable key made of a widget kind and an id. equals and hashCode cover both fields, so
 * equal items collapse in sets and match in list lookups.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.Objects;

import unnamed.CardType;

/**
 * A placed widget of one kind, as the core service lists them.
 */
public class WidgetManifestItem {

    private final CardType widgetTypeEnum;
    private final int appWidgetId;

    public WidgetManifestItem(CardType widgetTypeEnum, int appWidgetId) {
        this.widgetTypeEnum = widgetTypeEnum;
        this.appWidgetId = appWidgetId;
    }

    public CardType getWidgetTypeEnum() {
        return widgetTypeEnum;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WidgetManifestItem)) {
            return false;
        }
        WidgetManifestItem other = (WidgetManifestItem) o;
        // The kind is compared with == because enum constants are singletons. (APP_BOX, 5) and
        // (CHIP_TIME, 5) are different items.
        return widgetTypeEnum == other.widgetTypeEnum && appWidgetId == other.appWidgetId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(widgetTypeEnum, appWidgetId);
    }
}
