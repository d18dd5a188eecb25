/*
 * Runs once per process before any other component, storing the application as the shared context
 * and then setting up the LitePal database.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Application;

import org.litepal.LitePal;

import unnamed.AppGlobals;

/**
 * Starts the data layer before any activity, service or widget provider runs.
 */
public class WidgetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.getInstance().appContext = this;
        LitePal.initialize(this);
    }
}
