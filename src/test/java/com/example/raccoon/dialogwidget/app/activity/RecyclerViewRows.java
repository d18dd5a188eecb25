/*
 * Lays a RecyclerView out at a fixed 1080 by 2000 so its rows exist as children, for tests that
 * tap the first row.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class RecyclerViewRows {

    private RecyclerViewRows() {
    }

    /** Lays the list out and gives its first row. */
    static View first(RecyclerView list) {
        // A height spec of 0 is unspecified; without this layout pass the list has no children and
        // getChildAt gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0);
    }
}
