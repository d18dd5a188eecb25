/*
 * Handles a tap on one loaded city row by handing that city back to the host activity as an
 * RESULT_OK result, with getId under "cityId" and getCityzh under "cityName", then closing the
 * activity.
 */
package com.example.raccoon.dialogwidget.widget.weather.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.bean.QueryCityResp;

import java.util.Objects;

public class CityClickListener implements View.OnClickListener {

    public final QueryCityResp.DataBean bean;
    public final CityListAdapter adapter;

    public CityClickListener(CityListAdapter adapter, QueryCityResp.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        CityListAdapter.CityPicker picker = this.adapter.picker;
        // The picker must be a WeatherCityActivity, or the cast throws ClassCastException; a null
        // picker passes the cast and is caught by requireNonNull instead.
        Activity activity = (WeatherCityActivity) picker;
        Objects.requireNonNull(activity);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("cityId", bean.getId()).putExtra("cityName", bean.getCityzh()));
        activity.finish();
    }
}
