/*
 * Draws the GIF widget through BaseWidgetView. applyStyle sets the image from the style's path,
 * and setupActions makes the image tappable. Every refresh, update or data change simply redraws
 * with refreshView.
 */
package com.example.raccoon.dialogwidget.widget.gif;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;

import unnamed.BaseWidgetView;
import unnamed.CardType;
import unnamed.OptionDialog;

/**
 * The GIF widget: the picture its style keeps, or the kind's plain colour until one is chosen; a
 * tap opens the GIF picker page for the widget.
 */
public class GifView extends BaseWidgetView {

    public GifView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_gif, appWidget);
    }

    @Override
    public void handleAction(int event, Intent data) {
        // Any tap event, whatever its number or data, opens OptionDialog for this widget through
        // DialogActivity.
        DialogActivity.show(context, OptionDialog.class, widget);
    }

    @Override
    public void onRefresh(int seconds, Intent data) {
        refreshView();
    }

    @Override
    public void applyStyle() {
        setImage(context, R.id.gif_image, widget.getWidgetStyle().getImgPath());
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void setupActions() {
        // An empty intent is enough: handleAction ignores the data, so the tap needs no extras.
        addAction(context, R.id.gif_image, new Intent());
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onDataChanged(Intent data) {
        refreshView();
    }

    @Override
    public void onUpdate(Intent data, CardType cardType) {
        refreshView();
    }
}
