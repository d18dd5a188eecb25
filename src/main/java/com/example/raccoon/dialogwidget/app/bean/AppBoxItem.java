/*
 * An immutable entry of the app box. Only the name goes through a getter; the package, icon and
 * title flag are public final fields fixed at construction.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.graphics.Bitmap;

/**
 * One app of the app box: its name, package, icon and whether its name shows.
 */
public class AppBoxItem {

    private final String appName;
    public final String packageName;
    public final Bitmap icon;
    public final boolean showTitle;

    public AppBoxItem(String appName, String packageName, Bitmap icon, boolean showTitle) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.showTitle = showTitle;
    }

    public String getAppName() {
        return appName;
    }
}
