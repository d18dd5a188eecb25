/*
 * Supplies the rows of an app box widget's collection view. Each refresh lists apps by the style's
 * listing mode, keeps only the packages picked for this widget, loads a scaled icon for each and
 * sorts them by name. onDataSetChanged stores the result in items, and getCount and getViewAt read
 * that list, so a row always reflects the last refresh. The static query and build methods need
 * only a context and an AppWidget, so other code can call them without a factory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.appbox.AppBoxItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.litepal.LitePal;

public class AppBoxRemoteViewsFactory extends RemoteViewsFactoryBase {
    /**
     * Replaced as a whole on each refresh and indexed directly by getViewAt, so positions match
     * the sorted order.
     */
    public List<AppBoxItem> items = new ArrayList<>();

    public AppBoxRemoteViewsFactory(Context c, Intent intent) {
        super(c, intent);
    }

    /**
     * Runs in three steps: list apps for the widget's mode, filter them by its PickApps row, then
     * build sorted items with icons.
     */
    public static List<AppBoxItem> queryAppItems(Context context, AppWidget appWidget) {
        // 获取配置
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        // 根据显示类型查询应用
        List<ResolveInfo> resolveInfos;
        // Modes 1 and 2 pick the all-apps and launchable-apps queries. Any other value, 0
        // included, falls back to installed apps.
        int type = widgetStyle.getAppListShowType();
        switch (type) {
            case 1:
                resolveInfos = AppQuery.queryAllApps(context);
                break;
            case 2:
                resolveInfos = AppQuery.queryLaunchableApps(context);
                break;
            default:
                resolveInfos = AppQuery.queryInstalledApps(context);
        }
        // 从数据库中获取PickApps
        PickApps pickApps = LitePal.where("appWidgetId = ?", appWidget.getAppWidgetId() + "")
                .findFirst(PickApps.class);
        // 如果数据库中有PickApps,则过滤掉未选择的应用
        if (pickApps != null && !TextUtils.isEmpty(pickApps.getAppList())) {
            // The stored pick list is package names joined by "&". A set makes each lookup
            // constant time, and duplicate names are harmless. The filtered list keeps the query's
            // order.
            List<ResolveInfo> newResolveInfoList = new ArrayList<>();
            String[] split = pickApps.getAppList().split("&");
            Set<String> pickAppSet = new HashSet<>(Arrays.asList(split));
            for (ResolveInfo resolveInfo : resolveInfos) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String packageName = activityInfo.packageName;
                if (pickAppSet.contains(packageName)) {
                    newResolveInfoList.add(resolveInfo);
                }
            }
            // 用过滤后的列表替换原列表
            resolveInfos = newResolveInfoList;
        }
        // 构建应用列表
        return buildAppItems(context, appWidget, resolveInfos);
    }

    /**
     * 构建图标
     */
    public static List<AppBoxItem> buildAppItems(Context c, AppWidget appWidget, List<ResolveInfo> items) {
        List<AppBoxItem> appBoxItems = new LinkedList<>();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        // 图标行的高度
        int height = StringUtils.dpToPx(c, 48.0F);
        // 是否显示标题
        boolean showTitle = widgetStyle.isAppBoxShowTitle();
        // 图标大小为行高减去两侧边距
        int padding = StringUtils.dpToPx(c, widgetStyle.getAppBoxIconSize());
        // The icon is a square that fills the row minus the padding on both sides. For example, 48
        // dp with 6 dp padding gives 36 dp.
        int defaultIconSize = height - padding * 2;
        // 获取图标包名
        String iconPackName = widgetStyle.getIconPkgName();
        // 构建图标Map
        IconMapBuilder iconMapBuilder = new IconMapBuilder(c);
        // Keyed by package name and built once for all apps, so the chosen icon pack is resolved a
        // single time per refresh.
        Map<String, IconMapBuilder.IconInfo> iconMap = iconMapBuilder.buildIconMap(iconPackName, items);
        // 构建Icon列表
        for (ResolveInfo item : items) {
            ActivityInfo activityInfo = item.activityInfo;
            String packageName = activityInfo.applicationInfo.packageName;
            IconMapBuilder.IconInfo iconInfo = iconMap.get(packageName);
            String appName = AppQuery.getAppName(c, packageName);
            try {
                // submit().get() blocks the calling thread until Glide has decoded the icon and
                // scaled it to fit inside the square.
                Bitmap bitmap = Glide.with(c)
                        .asBitmap()
                        .load(iconInfo.getIcon())
                        .override(defaultIconSize, defaultIconSize)
                        .fitCenter()
                        .submit()
                        .get();
                appBoxItems.add(new AppBoxItem(appName, packageName, bitmap, showTitle));
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 排序
        int sort = widgetStyle.getAppBoxSort();
        // Values 0 and 1 both sort ascending and 2 sorts descending. Any other value keeps the
        // order produced by the query.
        switch (sort) {
            case 0:
            case 1:
                Collections.sort(appBoxItems, new AppNameAscComparator());
                break;
            case 2:
                Collections.sort(appBoxItems, new AppNameDescComparator());
                break;
        }
        return appBoxItems;
    }

    @Override
    public void onDataSetChanged() {
        items = queryAppItems(context, appWidget);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A new row view is built on each call from the item at this position. It relies on
        // onDataSetChanged having filled items first.
        AppBoxItemView remoteView = new AppBoxItemView(context, appWidget);
        remoteView.appBoxItem = items.get(position);
        remoteView.update();
        return remoteView;
    }
}
