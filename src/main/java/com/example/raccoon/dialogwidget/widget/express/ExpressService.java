/*
 * Serves the express list's rows. The factory reloads every stored ExpressItem when the host
 * reports a data change, and getCount and getViewAt read that same list.
 */
package com.example.raccoon.dialogwidget.widget.express;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import unnamed.RemoteViewsFactoryBase;

/**
 * The rows of the express-list widget: each stored parcel's remark and number.
 */
public class ExpressService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ExpressFactory(this, intent);
    }

    public static class ExpressFactory extends RemoteViewsFactoryBase {

        /**
         * Empty until the first onDataSetChanged, so the list shows no rows before that load.
         */
        public List<ExpressItem> items = new ArrayList<>();

        public ExpressFactory(Context context, Intent intent) {
            super(context, intent);
        }

        @Override
        public void onDataSetChanged() {
            // The whole list is replaced, not merged; false asks LitePal not to load associated
            // rows eagerly.
            items = LitePal.findAll(ExpressItem.class, false);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            ExpressItem item = items.get(position);
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.express_item);
            row.setTextViewText(R.id.express_remark, item.getRemark());
            row.setTextViewText(R.id.express_num, item.getNum());
            // Each row carries its parcel id, which ExpressListView.onClick passes to the edit
            // activity.
            row.setOnClickFillInIntent(R.id.express_item, new Intent().putExtra("expressId", item.getId()));
            return row;
        }
    }
}
