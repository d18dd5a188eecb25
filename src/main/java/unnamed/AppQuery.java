/*
 * Lists activities through the package manager at three widths: every main activity, those in the
 * launcher category, and launcher ones without the system flag. It also turns a package name into
 * its label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the app box can list: every app's main activity, the launchable ones, or the launchable
 * ones the user installed.
 */
public final class AppQuery {

    private AppQuery() {
    }

    public static List<ResolveInfo> queryAllApps(Context context) {
        // Without a category this holds every activity answering the main action, launchable or
        // not.
        return context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN), 0);
    }

    public static List<ResolveInfo> queryLaunchableApps(Context context) {
        return context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
    }

    public static List<ResolveInfo> queryInstalledApps(Context context) {
        List<ResolveInfo> installed = new ArrayList<>();
        for (ResolveInfo info : queryLaunchableApps(context)) {
            // Keeps apps whose flags lack FLAG_SYSTEM; a system app the user has updated still
            // carries that flag and is left out.
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                installed.add(info);
            }
        }
        return installed;
    }

    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package shows as its package name instead of failing.
            return packageName;
        }
    }
}
