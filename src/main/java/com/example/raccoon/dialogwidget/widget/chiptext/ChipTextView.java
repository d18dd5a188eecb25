/*
 * Draws a bubble widget with fixed text. applyStyle copies colour, font size, gravity, font and
 * logo image from the widget's style, and the chat content from its feature, onto the views.
 * setupActions registers click targets that return through handleAction: the logo launches the
 * configured app and every other id opens ChipTextDialog. Data changes and updates both pass the
 * widget to FrameWorkWidget.updateWidget rather than drawing in place. ChipSentenceView overrides
 * those paths to fetch sentences instead.
 */
package com.example.raccoon.dialogwidget.widget.chiptext;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseWidgetView;
import unnamed.CardType;
import unnamed.ChipTextDialog;
import unnamed.Strings;

/**
 * 基础静态对顶型气泡
 * with Chip's UI
 */

public class ChipTextView extends BaseWidgetView {

    public ChipTextView(Context context, AppWidget appWidget) {
        // The base constructor receives a value built from the style's direction, which is turned
        // into a string and passed through Strings.toKey and then Strings.format. That value
        // depends only on the direction.
        super(context, Strings.format(Strings.toKey(appWidget.getWidgetStyle().getDirection()+"")), appWidget);
    }

    @Override
    public void handleAction(int event, Intent data) {
        switch (event) {
            case R.id.drawboard_action_iv_logo:
                String pkg = data.getStringExtra("pkg");
                // An empty or absent "pkg" extra, for example when the feature has no app package
                // name, leaves the logo tap with no effect.
                if (!TextUtils.isEmpty(pkg))
                    DrawboardActivity.launchApp(context, pkg);
                break;
            default:
                // The root and text-container actions from setupActions land here, as does any
                // other id.
                DialogActivity.show(context, ChipTextDialog.class, widget);
                break;
        }
    }


    @Override
    public void onRefresh(int seconds, Intent data) {
        // The seconds and intent are ignored, so every refresh simply redraws the view.
        refreshView();
    }

    @Override
    public void applyStyle() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature chatFeature = widget.getWidgetFeature();

        setBubbleColor(widgetStyle.getBubbleColor());
        setFontColor(R.id.drawboard_action_tv_content, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.drawboard_action_tv_content, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setGravity(R.id.drawboard_action_ll_root, widgetStyle.getGravity());
        setTextWithFont(R.id.drawboard_action_tv_content, chatFeature.getChatContent(), widgetStyle.getFontType());

        setImage(context, R.id.drawboard_action_iv_logo, widgetStyle.getImgPath());
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void setupActions() {
        WidgetFeature chatFeature = widget.getWidgetFeature();
        addAction(context, R.id.drawboard_action_iv_logo, new Intent().putExtra("pkg", chatFeature.getAppPkgName()));
        addAction(context, R.id.drawboard_action_ll_root, new Intent());
        addAction(context, R.id.drawboard_action_ll_text, new Intent());
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onDataChanged(Intent data) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onUpdate(Intent data, CardType cardType) {
        FrameWorkWidget.updateWidget(context, widget);
    }
}
