/*
 * Checks which apps AppBoxRemoteViewsFactory lists for a widget and in what order. Fake packages
 * with launcher activities are installed into the shadow package manager. A widget row with style
 * settings is saved, and optionally a PickApps row too. The factory then loads as a widget host
 * would call it, with its data load off the main thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class AppBoxRemoteViewsFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Installs a package with the given label and a MAIN/LAUNCHER activity named packageName +
     * ".Main", so launcher queries find it.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** The names the factory lists; it loads icons off the main thread, as the widget host calls it. */
    private List<String> names(AppWidget widget) throws Exception {
        AppBoxRemoteViewsFactory factory = new AppBoxRemoteViewsFactory(context,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId()));
        // While the load runs on its own thread, the main looper is idled every 10 ms, so work it
        // posts there can run. load.get() rethrows any failure.
        FutureTask<Void> load = new FutureTask<>(factory::onDataSetChanged, null);
        new Thread(load).start();
        while (!load.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        load.get();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            names.add(factory.items.get(i).getAppName());
            // Builds every row's view as well, so a failure in getViewAt also fails the test.
            factory.getViewAt(i);
        }
        return names;
    }

    @Test
    public void listsPickedAppsSortedByName() throws Exception {
        install("com.example.b", "Beta");
        install("com.example.a", "Alpha");
        install("com.example.c", "Gamma");
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(5);
        widget.getWidgetStyle().setAppListShowType(2);
        widget.save();
        // With show type 2 and no picked apps, all three installed apps are listed sorted by name,
        // followed by one extra entry.
        assertEquals(List.of("Alpha", "Beta", "Gamma", "会话微件"), names(widget));

        PickApps picked = new PickApps();
        for (String[] field : new String[][]{{"appWidgetId", "5"}, {"appList", "com.example.a&com.example.c"}}) {
            // Sets PickApps' declared fields through reflection. appWidgetId gets the Integer 5,
            // and appList gets the two package names joined by '&'.
            Field f = PickApps.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(picked, field[0].equals("appWidgetId") ? (Object) 5 : field[1]);
        }
        picked.save();
        widget.getWidgetStyle().setAppBoxSort(2);
        widget.getWidgetStyle().update(widget.getWidgetStyle().getId());
        // With picked apps and sort 2, only the two picked apps are listed, Gamma before Alpha.
        assertEquals(List.of("Gamma", "Alpha"), names(widget));
    }
}
