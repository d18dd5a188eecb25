/*
 * Shows a bubble with a time difference. applyStyle sets the same colour, size, gravity, font and
 * logo as the text bubble. It then fills the content by applying the widget's format text to the
 * count that TimeUtils.diffFromNow returns for the target date. The count is computed at draw
 * time, so redrawing is what updates it. Tapping the bubble body forces
 * FrameWorkWidget.updateWidget and shows a toast, onDataChanged does the same without the toast,
 * and onUpdate is empty so scheduled updates change nothing.
 */
package com.example.raccoon.dialogwidget.widget.chiptime;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseWidgetView;
import unnamed.CardType;
import unnamed.Strings;
import unnamed.TimeUtils;

/**
 * 计时型对顶气泡,按格式文本显示与目标日期的时间差
 */

public class ChipTimeView extends BaseWidgetView {

    public ChipTimeView(Context context, AppWidget appWidget) {
        super(context, Strings.format(Strings.toKey(appWidget.getWidgetStyle().getDirection()+"")), appWidget);
    }

    @Override
    public void handleAction(int event, Intent data) {
        switch (event){
            case R.id.drawboard_action_iv_logo:
                String pkg = data.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg))
                    DrawboardActivity.launchApp(context, pkg);
                break;
            default:
                // Any id other than the logo, including the root and text-container actions,
                // reaches this branch, so tapping the bubble is the manual way to recompute the
                // count.
                FrameWorkWidget.updateWidget(context, widget);
                FrameWorkWidget.showToast(context, "计时数据已刷新");
                break;
        }
    }

    @Override
    public void onRefresh(int seconds, Intent data) {
        refreshView();
    }

    @Override
    public void applyStyle() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        setBubbleColor(widgetStyle.getBubbleColor());
        setFontColor(R.id.drawboard_action_tv_content, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.drawboard_action_tv_content, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setGravity(R.id.drawboard_action_ll_root, widgetStyle.getGravity());
        long days = TimeUtils.diffFromNow(widgetFeature.getTimeTargetDate());
        String result;
        try {
            // The format text receives one long argument. For example, "%d days left" with 12
            // gives "12 days left". A conversion such as %f throws an
            // IllegalFormatConversionException, and any exception from String.format falls to the
            // catch, which shows the fallback message instead.
            result = String.format(widgetFeature.getTimeFormatText(), days);
        } catch (Exception e) {
            e.printStackTrace();
            result = "(表达式有误,请重新填写)";
        }
        setTextWithFont(R.id.drawboard_action_tv_content, result, widgetStyle.getFontType());
        setImage(context, R.id.drawboard_action_iv_logo, widgetStyle.getImgPath());
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void setupActions() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // The logo intent carries the app package under the "pkg" key that handleAction reads
        // back.
        addAction(context, R.id.drawboard_action_iv_logo, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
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
    }

}
