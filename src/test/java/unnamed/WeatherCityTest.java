package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.weather.activity.WeatherCityActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import city.CityServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherCityTest {

    @Test
    public void cityPickerReturnsTheTappedCity() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress()
        // below.
        HttpServer server = CityServer.start(0, new File("stubs/city/cities.tsv"));
        try {
            WeatherCityActivity activity = Robolectric.buildActivity(WeatherCityActivity.class).setup().get();
            activity.getSharedPreferences("setting", 0).edit()
                    .putString("city_server", "http://localhost:" + server.getAddress().getPort()).commit();
            activity.onQueryTextSubmit("京");
            RecyclerView list = activity.cityList;
            // Results arrive asynchronously, so this loop sleeps and drains the main looper up to
            // 100 times (about 5 seconds) until two items are in. A timeout does not fail here; it
            // shows up only as failing assertions below.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // RecyclerView creates its row views only during layout, so without measuring and
            // laying it out, getChildAt would return null.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Row 1 is the second match in cities.tsv line order, because CityServer keeps the
            // file's order.
            assertEquals("南京 - 江苏 - 中国", ((TextView) list.getChildAt(1).findViewById(R.id.city_text)).getText().toString());
            list.getChildAt(1).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("101190101", shadowOf(activity).getResultIntent().getStringExtra("cityId"));
            assertEquals("南京", shadowOf(activity).getResultIntent().getStringExtra("cityName"));
        } finally {
            server.stop(0);
        }
    }
}
