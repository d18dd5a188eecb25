/*
 * Feeds a PagedAdapter from the holder's names list. The data source reports the list size and
 * copies slices into the pager's array. The callback reads visible positions from the layout
 * manager and forwards change notices to whatever adapter the RecyclerView currently holds. Every
 * change in scroll state calls loadMore.
 */
package com.example.raccoon.dialogwidget.app.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PagedAdapter;

public class ScrollLoadAdapter extends PagedAdapter<ManifestHolder.NamePair> {
    public ScrollLoadAdapter(ManifestHolder manifestHolder, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        super(ManifestHolder.NamePair.class, 20, new DataSource<ManifestHolder.NamePair>() {
            @Override
            public int size() {
                return manifestHolder.names.size();
            }

            @Override
            public void fill(ManifestHolder.NamePair[] results, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    // Copies names[offset .. offset+length-1] into results[0 .. length-1]. For
                    // example, offset 20 and length 20 fill results from names 20 to 39. If
                    // offset+length exceeds size(), get throws.
                    results[i] = manifestHolder.names.get(i + offset);
                }
            }
        }, new Callback() {
            @Override
            public void getVisibleRange(int[] result) {
                result[0] = layoutManager.findFirstVisibleItemPosition();
                result[1] = layoutManager.findLastVisibleItemPosition();
                // When nothing is laid out, both finders return NO_POSITION, and the range falls
                // back to 0..0 instead of -1..-1.
                if (result[0] == RecyclerView.NO_POSITION && result[1] == RecyclerView.NO_POSITION) {
                    result[0] = 0;
                    result[1] = 0;
                }
            }

            @Override
            public void notifyVisibleChanged() {
                // These callbacks can run while the RecyclerView has no adapter, and then there is
                // nothing to notify.
                if(recyclerView.getAdapter() == null) return;
                final int[] result = new int[2];
                result[0] = layoutManager.findFirstVisibleItemPosition();
                result[1] = layoutManager.findLastVisibleItemPosition();
                // The count is last - first + 1, so first 3 and last 7 refresh 5 rows.
                recyclerView.getAdapter().notifyItemRangeChanged(result[0], result[1] - result[0] + 1);
            }

            @Override
            public void notifyItemChanged(int pos) {
                if(recyclerView.getAdapter() == null) return;
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on each state change (dragging, settling, idle), not on each scrolled
                // offset.
                loadMore();
            }
        });
    }
}
