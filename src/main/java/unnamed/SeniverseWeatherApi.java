/*
 * Declares one GET call for current weather, passing the account key and the city as query
 * parameters.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;

public interface SeniverseWeatherApi {

    @GET("/v3/weather/now.json")
    Call<SeniverseWeather> getWeather(@Query("key") String apiAccount, @Query("location") String city);
}
