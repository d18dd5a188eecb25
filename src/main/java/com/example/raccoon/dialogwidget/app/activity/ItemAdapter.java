/*
 * Shows a paged list of string pairs in a RecyclerView. The row count and each row's pair come
 * from the shared PagedAdapter. Each row shows the pair's second string and gets a click listener
 * built from this adapter and that pair.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PagedAdapter;

public class ItemAdapter extends RecyclerView.Adapter {
    public PagedAdapter<ManifestHolder.NamePair> pagedAdapter;
    public ItemCallback callback;

    public ItemAdapter(PagedAdapter<ManifestHolder.NamePair> pagedAdapter, ItemCallback callback) {
        this.pagedAdapter = pagedAdapter;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The length comes from the pager's count field, not from a list held here.
        return pagedAdapter.count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final ManifestHolder.NamePair pair = pagedAdapter.get(position);

        // A position the pager has not filled yet returns null and shows the placeholder text. The
        // click listener is still created with that null pair.
        viewHolder.nameText.setText(pair == null ? "loading" : pair.second);
        holder.itemView.setOnClickListener(new ItemClickListener(this, pair));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.timezone_name);
        }
    }

    public interface ItemCallback {}
}
