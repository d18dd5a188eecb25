/*
 * Adapts a WidgetItemProvider to a RecyclerView. Each row inflates a card, takes its title from
 * the provider, sends taps back to the provider by position, and has the grid helper draw the
 * preview into the card. The row count is the size of the provider's widgets list.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.CardAdapter;
import unnamed.WidgetGridHelper;
import unnamed.WidgetItemProvider;

/**
 * The list of the build page: each placed widget's row with its preview.
 */
public class MergeAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

    public final WidgetItemProvider provider;
    public final WidgetGridHelper gridHelper;

    public MergeAdapter(WidgetItemProvider provider, WidgetGridHelper gridHelper) {
        this.provider = provider;
        this.gridHelper = gridHelper;
    }

    @NonNull
    @Override
    public CardAdapter.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardAdapter.CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_widget_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapter.CardHolder holder, final int position) {
        holder.title.setText(provider.getTitle(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the position captured when this row was bound, which is the same
                // index used for its title and preview.
                provider.onItemClick(position);
            }
        });
        gridHelper.showIn(holder.preview, position);
    }

    @Override
    public int getItemCount() {
        // getTitle, onItemClick and showIn must accept every index from 0 up to this size minus
        // one.
        return provider.widgets.size();
    }
}
