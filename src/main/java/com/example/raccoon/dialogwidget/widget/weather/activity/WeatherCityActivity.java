/*
 * Searches cities when a query is submitted. Each query gets a new CityListAdapter whose CityStore
 * loads results for that query and then tells the adapter to redraw. This activity also serves as
 * the adapter's city picker.
 */
package com.example.raccoon.dialogwidget.widget.weather.activity;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.CityStore;

/**
 * Searches cities by name; a tapped city goes back as "cityId" and "cityName".
 */
public class WeatherCityActivity extends AppCompatActivity implements CityListAdapter.CityPicker, SearchView.OnQueryTextListener {

    public RecyclerView cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_city);
        cityList = findViewById(R.id.city_list);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        ((SearchView) findViewById(R.id.city_search)).setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A fresh adapter and store per query, so earlier results are dropped when a new search is
        // submitted.
        final CityListAdapter adapter = new CityListAdapter(null, this);
        adapter.cityStore = new CityStore(this, query, new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        cityList.setAdapter(adapter);
        // Returning true marks the submit as handled; typing alone returns false and starts no
        // search.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
