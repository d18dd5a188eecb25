/*
 * Binds the express list to ExpressService's rows and opens the parcel editor for a tapped row.
 */
package com.example.raccoon.dialogwidget.widget.express;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.ListWidgetView;

/**
 * The express-list widget: the stored parcels, listed by ExpressService; a tapped parcel opens
 * its edit dialog.
 */
public class ExpressListView extends ListWidgetView {

    public ExpressListView(Context context, AppWidget widget) {
        super(context, widget, R.layout.express_widget, R.id.express_list, ExpressService.class);
    }

    @Override
    public void onClick(Intent intent) {
        // The "expressId" extra comes from the row's fill-in intent in ExpressService; it is 0
        // when missing.
        ExpressEditActivity.show(context, intent.getLongExtra("expressId", 0));
    }
}
