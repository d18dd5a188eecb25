/*
 * Gives the widget host a new AppBoxRemoteViewsFactory, built from the adapter intent, for each
 * request.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.AppBoxRemoteViewsFactory;

public class AppBoxService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppBoxRemoteViewsFactory(this, intent);
    }
}
