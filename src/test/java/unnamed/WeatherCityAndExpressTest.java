package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidget.widget.weather.activity.WeatherCityActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import city.CityServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherCityAndExpressTest {

    @Test
    public void cityPickerReturnsTheTappedCity() throws Exception {
        HttpServer server = CityServer.start(0, new File("stubs/city/cities.tsv"));
        try {
            WeatherCityActivity activity = Robolectric.buildActivity(WeatherCityActivity.class).setup().get();
            activity.getSharedPreferences("setting", 0).edit()
                    .putString("city_server", "http://localhost:" + server.getAddress().getPort()).commit();
            activity.onQueryTextSubmit("京");
            RecyclerView list = activity.cityList;
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("南京 - 江苏 - 中国", ((TextView) list.getChildAt(1).findViewById(R.id.city_text)).getText().toString());
            list.getChildAt(1).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("101190101", shadowOf(activity).getResultIntent().getStringExtra("cityId"));
            assertEquals("南京", shadowOf(activity).getResultIntent().getStringExtra("cityName"));
        } finally {
            server.stop(0);
        }
    }

    /** The dialog's field that shows the text. */
    private EditText field(ExpressEditDialog dialog, String text) {
        ArrayList<View> fields = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(fields, text, View.FIND_VIEWS_WITH_TEXT);
        return (EditText) fields.get(0);
    }

    @Test
    public void expressDialogSavesRefusesDeletesAndFinishesItsHost() {
        ExpressItem item = new ExpressItem().setRemark("书").setNum("SF1");
        item.save();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExpressEditDialog dialog = new ExpressEditDialog(host, item);
        dialog.show();
        ShadowLooper.idleMainLooper();
        EditText num = field(dialog, "SF1");

        num.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写单号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        num.setText("SF2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("SF2", LitePal.where("id = ?", item.getId() + "").findFirst(ExpressItem.class).getNum());
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());

        ExpressEditDialog again = new ExpressEditDialog(Robolectric.buildActivity(Activity.class).setup().get(), item);
        again.show();
        ShadowLooper.idleMainLooper();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(LitePal.where("id = ?", item.getId() + "").findFirst(ExpressItem.class));
    }
}
