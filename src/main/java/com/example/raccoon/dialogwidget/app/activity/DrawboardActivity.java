/*
 * Starts another installed app by package name from a widget, or shows a toast naming the package
 * when no launch intent exists.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class DrawboardActivity extends Activity {

    /**
     * Opens the app of the package; called from the widgets, so it starts a new task.
     */
    public static void launchApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        if (intent == null) {
            FrameWorkWidget.showToast(context, "未找到应用: " + pkg);
            return;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
