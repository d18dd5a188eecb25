/*
 * Shows the entries of a CityStore as city_item rows in a RecyclerView and attaches one
 * CityClickListener per loaded row, so a tap returns that city through the picker. The row count
 * comes from cityStore.size. When cityStore.get returns null for a position, the row shows the 加载中
 * placeholder and cannot be clicked.
 */
package com.example.raccoon.dialogwidget.widget.weather.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.QueryCityResp;

import unnamed.CityStore;

public class CityListAdapter extends RecyclerView.Adapter {

    // Implemented by the host activity; CityClickListener casts it to WeatherCityActivity.
    public interface CityPicker {
    }

    public CityStore cityStore;
    public CityPicker picker;

    public CityListAdapter(CityStore cityStore, CityPicker picker) {
        this.cityStore = cityStore;
        this.picker = picker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.city_item, null);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityholder = (CityViewHolder) holder;
        QueryCityResp.DataBean bean = cityStore.get(position);
        if (bean != null) {
            // Row text is city, province and country joined with " - ".
            cityholder.cityText.setText(String.format("%s - %s - %s",bean.getCityzh(),bean.getProvincezh(),bean.getCountryzh()));
            // Each bind sets a fresh listener for the current bean. This matters because holders
            // are recycled.
            holder.itemView.setOnClickListener(new CityClickListener(this, bean));
        } else {
            cityholder.cityText.setText("加载中");
            // Clearing the listener stops a recycled holder from still returning the city it
            // showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityText;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.city_text);
        }
    }

    @Override
    public int getItemCount() {
        return cityStore.size;
    }
}
