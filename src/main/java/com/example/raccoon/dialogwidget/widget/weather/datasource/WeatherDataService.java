/*
 * Refreshes the stored weather for the configured city and records when it did so. fetchWeather
 * first looks for a saved Weather row for the city id; if one exists and the last update is under
 * ten minutes old, it only shows a message. Otherwise settings.getWeatherServer picks one of two
 * HTTP APIs, each built through ApiClient with a JSON converter. A successful reply replaces the
 * city's Weather row, writes the city id, name and update time back to settings, stamps and saves
 * appWidget, and reports through notifyResult. Failures and exceptions are also reported through
 * notifyResult, with the city and a reason.
 */
package com.example.raccoon.dialogwidget.widget.weather.datasource;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.Call;
import unnamed.DeviceReporter;
import unnamed.JsonConverterFactory;
import unnamed.Response;
import unnamed.SeniverseWeatherApi;
import unnamed.WeatherApi;

public class WeatherDataService extends DataSourceService {
    public WeatherDataService() {
        super(DeviceReporter.decodeString(-3728317194739L));
    }

    /**
     * The intent is not read; all inputs come from the inherited settings and appWidget fields.
     */
    @Override
    public void fetchWeather(final Intent intent) {
        FrameWorkWidget.trackTask(WeatherDataService.this, appWidget);
        // A null city id falls back to a fixed default id, so the cache lookup always has a key.
        String cityId = settings.getCityId() == null ? DeviceReporter.decodeString(-3809921573363L) : settings.getCityId();
        Weather weatherInfo = LitePal.where(DeviceReporter.decodeString(-3814216540659L), cityId)
                .findFirst(Weather.class, true);
        // Cache rule: with a saved row and a last update under 600000 ms (10 × 60 × 1000) ago, no
        // request is made. For example, an update 4 minutes ago skips, while 11 minutes ago
        // refetches. A missing row always refetches.
        if (weatherInfo != null && System.currentTimeMillis() - settings.getWeatherUpdateTime() < 10 * 60 * 1000) {
            String msg = DeviceReporter.decodeString(-3861461180915L);
            if (notifyEnabled) {
                FrameWorkWidget.showMessage(WeatherDataService.this, msg);
            }
        } else {
            String weatherServer = settings.getWeatherServer();
            // Server choice is an exact string match; any other value takes the second API further
            // down.
            if (weatherServer.equals(DeviceReporter.decodeString(-3921590723059L))) {
                SystemClock.sleep(50);
                SharedPreferences localSharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                String apiAccount = localSharedPreferences.getString(DeviceReporter.decodeString(-3964540396019L), DeviceReporter.decodeString(-4046144774643L));
                // Without a stored API account no request is made, and the stored weather and
                // update time stay unchanged.
                if (!TextUtils.isEmpty(apiAccount)) {
                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.baseUrl(DeviceReporter.decodeString(-4153518957043L));
                    JsonConverterFactory gsonConverterFactory = JsonConverterFactory.create();
                    builder.converterFactories.add(gsonConverterFactory);
                    ApiClient retrofit = builder.build();
                    SeniverseWeatherApi weatherService = retrofit.create(SeniverseWeatherApi.class);
                    // Here an empty id, not only null, falls back to the default city.
                    String city = TextUtils.isEmpty(settings.getCityId()) ? DeviceReporter.decodeString(-4265188106739L) : settings.getCityId();
                    Call<SeniverseWeather> callSeniverse = weatherService.getWeather(apiAccount, city);
                    SeniverseWeather weather;
                    try {
                        // execute runs the request synchronously, so fetchWeather blocks until a
                        // reply or exception arrives; exceptions from the saving steps below also
                        // land in the catch.
                        Response<SeniverseWeather> response = callSeniverse.execute();
                        weather = response.body;
                        int statusCode = response.raw.code;
                        // Success needs HTTP 200 plus at least one result, and only the first
                        // result is used. A 200 with an empty list is reported as a failure with
                        // the raw message.
                        if (statusCode == 200 && weather != null && weather.getResults() != null && weather.getResults().size() > 0) {
                            SeniverseWeather.ResultsDTO weatherBean = weather.getResults().get(0);
                            // Deleting the city's old rows before saving keeps one Weather row per
                            // city id for the findFirst lookup.
                            LitePal.deleteAll(Weather.class, DeviceReporter.decodeString(-4278073008627L), weatherBean.getLocation().getId());
                            Weather weatherTx = new Weather();
                            // Only id, name, temperature, condition text and condition code are
                            // copied; other Weather fields stay unset.
                            weatherTx.setCityid(weatherBean.getLocation().getId())
                                    .setCity(weatherBean.getLocation().getName())
                                    .setTem(weatherBean.getNow().getTemperature())
                                    .setWea(weatherBean.getNow().getText())
                                    .setWea_img(weatherBean.getNow().getCode())
                                    ;
                            weatherTx.save();
                            // City id and name are overwritten with what the server returned, so
                            // the next cache lookup uses the server's id.
                            settings.setCityId(weatherBean.getLocation().getId());
                            settings.setCity(weatherBean.getLocation().getName());
                            settings.setWeatherUpdateTime(System.currentTimeMillis());//更新时间记录
                            // update(getId()) writes the changed settings row to the database.
                            settings.update(settings.getId());
                            settings.setWeatherUpdateTime(System.currentTimeMillis());//更新时间记录
                            // The widget row gets its own refresh time, saved by its id.
                            appWidget.setUpdateTime(new Date().getTime());
                            appWidget.update(appWidget.getId());
                            notifyResult(String.format(DeviceReporter.decodeString(-4325317648883L), settings.getCity()));
                        } else {
                            notifyResult(String.format(DeviceReporter.decodeString(-4381152223731L),
                                    settings.getCity(), response.raw.message));
                        }
                    } catch (Exception e) {
                        // The update time is not advanced on failure, so the next call retries at
                        // once instead of hitting the cache.
                        e.printStackTrace();
                        notifyResult(String.format(DeviceReporter.decodeString(-4454166667763L),
                                settings.getCity(), e.getMessage()));
                    }
                } else {
                    String msg = DeviceReporter.decodeString(-4050439741939L);
                    if (notifyEnabled) {
                        FrameWorkWidget.showMessage(WeatherDataService.this, msg);
                    }

                }
            } else {
                SystemClock.sleep(50);
                // The query parameter and credentials come from DeviceReporter.decodeString, and
                // the city is sent both by name and by id.
                String queryParam = DeviceReporter.decodeString(-4527181111795L);
                String appid = DeviceReporter.decodeString(-4544360980979L);
                String appSecret = DeviceReporter.decodeString(-4583015686643L);
                ApiClient.Builder builder = new ApiClient.Builder();
                builder.baseUrl(DeviceReporter.decodeString(-4621670392307L));
                JsonConverterFactory gsonConverterFactory = JsonConverterFactory.create();
                builder.converterFactories.add(gsonConverterFactory);
                ApiClient retrofit = builder.build();
                WeatherApi weatherService = retrofit.create(WeatherApi.class);
                String city = settings.getCity();
                String appCid = settings.getCityId();
                Call<Weather> call = weatherService.getWeather(queryParam, appid, appSecret, city, appCid);
                Weather weather;
                try {
                    Response<Weather> response = call.execute();
                    weather = response.body;
                    int statusCode = response.raw.code;
                    // The reply deserializes straight into a Weather entity and is saved as-is. A
                    // non-empty city name is the success test besides HTTP 200.
                    if (statusCode == 200 && weather != null && !TextUtils.isEmpty(weather.getCity())) {
                        LitePal.deleteAll(Weather.class, DeviceReporter.decodeString(-4737634509299L), weather.getCityid());
                        weather.save();
                        settings.setCityId(weather.getCityid());
                        settings.setCity(weather.getCity());
                        settings.setWeatherUpdateTime(System.currentTimeMillis());//更新时间记录
                        settings.update(settings.getId());
                        appWidget.setUpdateTime(new Date().getTime());
                        appWidget.update(appWidget.getId());
                        notifyResult(String.format(DeviceReporter.decodeString(-4784879149555L), settings.getCity()));
                    } else {
                        // Failure text here uses response.toString() rather than the raw HTTP
                        // message.
                        notifyResult(String.format(DeviceReporter.decodeString(-4840713724403L),
                                settings.getCity(), response.toString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyResult(String.format(DeviceReporter.decodeString(-4913728168435L),
                            settings.getCity(), e.getMessage()));
                }
            }
        }
        // trackTask runs again with the same arguments after whichever branch completed, including
        // the cache-hit and no-account paths.
        FrameWorkWidget.trackTask(WeatherDataService.this, appWidget);
    }


}
