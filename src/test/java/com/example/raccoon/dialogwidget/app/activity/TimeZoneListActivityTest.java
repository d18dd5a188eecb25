/*
 * Checks the time zone picker: it lists zones in pages filled in the background, narrows them as a
 * query is typed, and returns the chosen zone's id as the activity result. The helpers poll the
 * list and lay it out after each idle so view holders exist. They keep polling until a new,
 * non-empty adapter shows a first row that is no longer the loading text.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneListActivityTest {

    private String row(RecyclerView list, int position) {
        // The holder is null unless the position has been laid out, so callers lay the list out
        // first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.timezone_name)).getText().toString();
    }

    /** Waits for the zones to be listed and the first page to be loaded. */
    private RecyclerView loaded(TimeZoneListActivity activity, RecyclerView.Adapter previous) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.timeZoneList);
        // A search installs a new adapter, so passing the old one waits for its replacement; the
        // loop runs up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (list.getAdapter() == previous || list.getAdapter().getItemCount() == 0
                || row(list, 0).equals("loading")); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }

    /** Types the search key by key. */
    private static void type(TimeZoneListActivity activity, String text) {
        for (int i = 1; i <= text.length(); i++) {
            // Each prefix is sent in turn, so every intermediate query is issued and the list must
            // end up matching the full text.
            activity.onQueryTextChange(text.substring(0, i));
        }
    }

    @Test
    public void listsFiltersAndReturnsTheChosenZone() throws Exception {
        TimeZoneListActivity activity = Robolectric.setupActivity(TimeZoneListActivity.class);
        RecyclerView list = loaded(activity, null);
        assertTrue(list.getAdapter().getItemCount() > 100);
        assertTrue(row(list, 0).matches("\\(UTC [+-]\\d+:\\d\\d\\) .+"));

        type(activity, "tokyo");
        list = loaded(activity, list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("(UTC +9:00) Tokyo", row(list, 0));

        type(activity, "+5:30");
        list = loaded(activity, list.getAdapter());
        int kolkata = 0;
        // Rows before Kolkata must all share its +5:30 prefix, which shows the filter keeps only
        // that offset.
        while (!row(list, kolkata).equals("(UTC +5:30) Kolkata")) {
            assertTrue(row(list, kolkata++).startsWith("(UTC +5:30) "));
        }

        list.findViewHolderForAdapterPosition(kolkata).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the zone id, not the row's label.
        assertEquals("Asia/Kolkata", shadowOf(activity).getResultIntent().getStringExtra("TIMEZONE_ID"));
    }

    @Test
    public void aRowNotLoadedYetShowsLoading() throws Exception {
        TimeZoneListActivity activity = Robolectric.setupActivity(TimeZoneListActivity.class);
        RecyclerView list = loaded(activity, null);
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding the last position directly, without scrolling, reaches a row whose page was
        // never loaded.
        adapter.onBindViewHolder(holder, last);
        assertEquals("loading", ((TextView) holder.itemView.findViewById(R.id.timezone_name)).getText().toString());
    }
}
