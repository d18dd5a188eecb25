/*
 * appList starts empty, not null. Only the list can be read, and appWidgetId has no accessor here.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * The apps picked for one app-box widget, as package names joined by "&".
 */
public class PickApps extends Model {

    private int appWidgetId;
    private String appList = "";

    public String getAppList() {
        return appList;
    }
}
