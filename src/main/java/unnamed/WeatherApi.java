/*
 * Declares one GET call to /api, carrying the version, app id, app secret, city name and city id
 * as query parameters.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.Weather;

public interface WeatherApi {

    @GET("/api")
    Call<Weather> getWeather(@Query("version") String queryParam, @Query("appid") String appid,
                             @Query("appsecret") String appSecret, @Query("city") String city, @Query("cityid") String cityId);
}
