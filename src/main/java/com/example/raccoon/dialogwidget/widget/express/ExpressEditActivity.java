/*
 * Opens the edit dialog for one stored parcel. show() passes the parcel id, and onCreate loads
 * that row with LitePal before handing it to ExpressEditDialog.
 */
package com.example.raccoon.dialogwidget.widget.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;

import org.litepal.LitePal;

import unnamed.ExpressEditDialog;

/**
 * A see-through activity that hosts the edit dialog of one parcel; the dialog finishes it.
 */
public class ExpressEditActivity extends AppCompatActivity {

    public static void show(Context context, long expressId) {
        context.startActivity(new Intent(context, ExpressEditActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("expressId", expressId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is matched as text in the "id = ?" query; an intent without the extra asks for id
        // 0.
        ExpressItem item = LitePal.where("id = ?", String.valueOf(getIntent().getLongExtra("expressId", 0)))
                .findFirst(ExpressItem.class);
        new ExpressEditDialog(this, item).show();
    }
}
