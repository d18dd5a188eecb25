/*
 * Builds one app-box row as RemoteViews. The caller sets appBoxItem and then calls update() to
 * copy its icon, name, title visibility and package into the row.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * One row of the app box: the app's icon and, when the style says so, its name; a tap opens it.
 */
public class AppBoxItemView extends RemoteViews {

    public AppBoxItem appBoxItem;

    public AppBoxItemView(Context context, AppWidget appWidget) {
        super(context.getPackageName(), R.layout.appbox_item);
    }

    public void update() {
        setImageViewBitmap(R.id.appbox_icon, appBoxItem.icon);
        setTextViewText(R.id.appbox_title, appBoxItem.getAppName());
        setViewVisibility(R.id.appbox_title, appBoxItem.showTitle ? View.VISIBLE : View.GONE);
        // The fill-in intent is merged into the list's click template, and AppBoxView.onClick
        // reads this "pkg" extra to open the app.
        setOnClickFillInIntent(R.id.appbox_item, new Intent().putExtra("pkg", appBoxItem.packageName));
    }
}
