/*
 * An abstract foreground service that holds process-wide widget state, redraws placed widgets and
 * turns widget taps and system broadcasts into calls to abstract hooks that subclasses implement.
 * onCreate reads the double-click setting, posts a foreground notification and registers
 * ScreenEventReceiver, which routes screen, battery and date broadcasts to their hooks. onDestroy
 * undoes each of these steps. Taps enter through scheduleDispatch, which counts them and posts one
 * DelayedDispatch per tap window. That callback hands a DispatchTask to dispatchExecutor, and the
 * task reads pendingClickCount and the static flags doubleClickEnabled and vibrateEnabled to pick
 * a click hook.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraBWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraCWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraDWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraEWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraFWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraGWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraHWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraIWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraJWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraKWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraLWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraMWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraNWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraOWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraPWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraQWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraRWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraSWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraTWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraUWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraVWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraWWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraXWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraYWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraZWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CardType;
import unnamed.LocalBroadcaster;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.WidgetData;
import unnamed.WidgetViews;

/**
 * Android 核心前台服务 — APP 「保活 / 小部件刷新 / 广播分发」
 */
public abstract class CommonService extends Service {

    public static boolean stateFlag;

    /** 小部件清单项集合 */
    public static final CopyOnWriteArraySet<WidgetManifestItem> widgetManifestItems = new CopyOnWriteArraySet<>();

    public static boolean started = true;
    public static boolean debugMode = false;
    /**
     * 全量 App Widget 类列表
     */
    public static Class[] widgetClasses = {
            FrameWorkWidget.class,
            ExtraAWidget.class,
            ExtraBWidget.class,
            ExtraCWidget.class,
            ExtraDWidget.class,
            ExtraEWidget.class,
            ExtraFWidget.class,
            ExtraGWidget.class,
            ExtraHWidget.class,
            ExtraIWidget.class,
            ExtraJWidget.class,
            ExtraKWidget.class,
            ExtraLWidget.class,
            ExtraMWidget.class,
            ExtraNWidget.class,
            ExtraOWidget.class,
            ExtraPWidget.class,
            ExtraQWidget.class,
            ExtraRWidget.class,
            ExtraSWidget.class,
            ExtraTWidget.class,
            ExtraUWidget.class,
            ExtraVWidget.class,
            ExtraWWidget.class,
            ExtraXWidget.class,
            ExtraYWidget.class,
            ExtraZWidget.class
    };
    
    /**
     * Overwritten in onCreate from the "double_click" preference, whose default is also true.
     * DispatchTask checks this flag only on its double-click branches. So when it is false, a
     * window holding two or more taps calls no hook at all, because both single-click branches
     * need a count below 2.
     */
    public static boolean doubleClickEnabled = true; // 双击是否生效，默认生效
    
    public static Map<String, WidgetData> widgetDataMap = new ConcurrentHashMap<>();
    public static Map<Integer, String> widgetTypeNames = new ConcurrentHashMap<>();
    /** The GIF widgets' chosen GIF, by widget id. */
    public static Map<Integer, String> gifCache = new ConcurrentHashMap<>();
    
    
    /**
     * Read by DispatchTask before it routes a tap window. When true, the device vibrates for 50 ms
     * once per dispatched window, not once per tap.
     */
    public static boolean vibrateEnabled = false; // 按键振动是否生效，默认关闭
    
    // 判断是否存在某类型小部件
    public static boolean hasWidgetType(CardType type) {
        // Linear scan that compares enum values by identity and returns false when the set is
        // empty. CopyOnWriteArraySet iterates over a snapshot, so items added during the scan are
        // not seen and cause no exception.
        for (WidgetManifestItem item : widgetManifestItems) {
            if (item.getWidgetTypeEnum() == type) {
                return true;
            }
        }
        return false;
    }
    
    // 振动器
    public Vibrator vibrator;
    
    // ===== 系统事件广播接收器 =====
    public ScreenEventReceiver screenReceiver;
    /** ===== 线程池 & 运行状态 ===== */

    /** 专用分发线程池（避免把 I/O 或后台工作阻塞到主线程） */
    public final ExecutorService dispatchExecutor = Executors.newFixedThreadPool(4);
    
    /** ===== 主线程句柄 ===== */

    /** 主线程 Handler，用于延迟分发点击事件 */
    public final Handler mainHandler = new Handler();


    /**
     * Built in onCreate as the tap target of the foreground notification and set back to null in
     * onDestroy.
     */
    public PendingIntent clickPendingIntent;
    
    /**
     * Returning null means no client can bind, so the service works only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    
    public Handler delayHandler = new Handler();
    /**
     * Together with pendingClickCount, this forms the tap-window state. scheduleDispatch sets the
     * flag and increments the count, and DispatchTask reads the count and then resets both fields.
     */
    public boolean dispatchScheduled; // 是否已经安排双击判定
    public int pendingClickCount = 0;
    
    /**
     * 统计点击次数，延迟后按「单击 / 双击」进行路由
     */
    public void scheduleDispatch(Intent intent, String action, int windowMs) {
        // Every tap is counted, even while a window is already open. A second tap inside the
        // window raises the count to 2, and that sends DispatchTask down a double-click branch.
        pendingClickCount++;
    
        // Only the first tap of a window posts a callback; later taps only raise the count.
        // Example: with windowMs 300, taps at 0 ms and 200 ms post one DelayedDispatch that runs
        // at 300 ms and sees a count of 2. It delivers the action and intent of the first tap.
        if (!dispatchScheduled) {
            dispatchScheduled = true;
            mainHandler.postDelayed(new DelayedDispatch(this, action, intent), windowMs);
        }
    }
    
    /**
     * 分发 widget 更新事件到对应 provider。
     */
    public void dispatchWidgetUpdate(Intent intent, String action, int[] appWidgetIds) {
        
        // 遍历查找需要更新的 Widgets
        for (int appWidgetId : appWidgetIds) {

            // When no record exists for this id, a blank record holding only the id is saved
            // first. So every id in the array has a stored record before its views are built.
            AppWidget widgetData = AppWidget.findByAppWidgetId(appWidgetId, true);
            if (widgetData == null) {
                widgetData = new AppWidget();
                widgetData.setAppWidgetId(appWidgetId);
                widgetData.save();
            }
            
            CardType type = CardType.fromId(widgetData.getAppWidgetType());
        
            // 创建 RemoteViews 并执行点击操作
            WidgetViews views = FrameWorkWidget.createViews(this, widgetData);
            // Throws NullPointerException if no views were built, which stops the loop and skips
            // every remaining id.
            Objects.requireNonNull(views);

            // 根据 Action 类型更新相应组件
            if ("TYPE_CLICK_UPDATE_WIDGET".equals(action)) {
                views.onClick(intent);
            } else if ("TYPE_AUTO_UPDATE_WIDGET".equals(action)) {
                views.onUpdate(intent, type);
            }
        }
    }
    
    // --- 更新单个Widget ---
    public void updateWidget(AppWidget widgetData, CardType cardType) {
        // 创建 RemoteViews 并准备内容
        WidgetViews remoteViews = FrameWorkWidget.createRemoteViews(this, widgetData);
        remoteViews.prepare();
        // 应用更新到桌面
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        
        try {
            widgetManager.updateAppWidget(
                    widgetData.getAppWidgetId(),
                    remoteViews
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Only the oversized-bitmap error triggers a retry, with the image path cleared; any
            // other exception, with or without a message, is just printed. The retry call is not
            // guarded, so a second failure propagates.
            if (e.getMessage() != null && e.getMessage().contains("RemoteViews for widget update exceeds maximum bitmap memory usage")) {
                // The toast reads the card title, so cardType must be non-null whenever this retry
                // path runs.
                FrameWorkWidget.showToast(this, cardType.title + "小部件加载的图片依旧过大，请重新选取压缩");
                widgetData.getWidgetStyle().setImgPath("");
                remoteViews = FrameWorkWidget.createRemoteViews(this, widgetData);
                widgetManager.updateAppWidget(widgetData.getAppWidgetId(), remoteViews);
            }
            
        }

        // Sent after the update, whether or not the first attempt failed, unless the retry throws.
        // The record goes in as an extra, which means AppWidget must be Parcelable or Serializable
        // for this putExtra call to compile.
        Intent intent = new Intent();
        intent.setAction("ACTION_APPWIDGET_UPDATE_FINISH");
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", widgetData);
        LocalBroadcaster.getInstance(this).sendBroadcast(intent);
    }
    
    /**
     * 获取当前系统中所有已放置的 widget ids。
     */
    public int[] getAllWidgetIds() {
        // Asks the manager once for each provider class in widgetClasses and joins the ids in that
        // class order. When no widgets are placed, the result is a zero-length array.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        // 15 is only the starting capacity; the list grows as needed.
        List<Integer> ids = new ArrayList<>(15);
        for (Class cls : widgetClasses) {
            int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(this, cls.getName()));
            for (int appWidgetId : appWidgetIds) {
                ids.add(appWidgetId);
            }
        }
        // Copies the boxed ids one by one into a primitive array, because a List<Integer> cannot
        // be turned into an int[] directly.
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }
   
    /**
     * 单击小部件中心的动作
     */
    public abstract void onWidgetClick(Intent intent);

    /**
     * 单击小部件内容的动作
     */
    public abstract void onWidgetItemClick(Intent intent);

    /**
     * 双击小部件内容的动作
     */
    public abstract void onWidgetItemDoubleClick(Intent intent);

    /**
     * 双击小部件中心的动作
     */
    public abstract void onWidgetDoubleClick(Intent intent);

    /**
     * 亮屏
     */
    public abstract void onScreenOn(Intent intent);

    /**
     * 灭屏
     */
    public abstract void onScreenOff(Intent intent);

    /**
     * 日期改变
     */
    public abstract void onDateChanged(Intent intent);

    /**
     * 电量改变
     */
    public abstract void onBatteryChanged(Intent intent);
    

    /**
     * 服务创建时调用，负责读取设置、启动前台通知、注册系统广播监听器
     */
    @Override
    public void onCreate() {
        super.onCreate();
        
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        
        // 读取偏好
        SharedPreferences sp = getSharedPreferences("setting", MODE_PRIVATE);
        // The preference is read only here. A later change takes effect only when the service is
        // created again.
        doubleClickEnabled = sp.getBoolean("double_click", true);
        
        int uid = getApplicationInfo().uid;
        String packageName = getPackageName();
        // 构建 PendingIntent，点击通知时打开本应用的通知设置页
        // Sets both the platform extras and the app_package / app_uid pair read by earlier
        // settings screens.
        Intent settingsIntent = new Intent()
                .setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                .putExtra("android.provider.extra.CHANNEL_ID", uid)
                .putExtra("app_package", packageName)
                .putExtra("app_uid", uid);
        // Request code 1 together with FLAG_UPDATE_CURRENT means a later request for a matching
        // intent reuses this PendingIntent and replaces its extras.
        clickPendingIntent = PendingIntent.getActivity(this, 1, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ===== 创建通知通道并启动前台服务 =====
        NotificationHelper helper = new NotificationHelper(this);
        NotificationChannel channel = null;
        // NotificationChannel exists only from API 26 onward, so both creating and registering the
        // channel are guarded. On older versions channel stays null and is never used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("CoreServer", "会话微件·核心服务", NotificationManager.IMPORTANCE_MIN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            helper.notificationManager.createNotificationChannel(channel);
        }
        // The builder uses the same "CoreServer" id as the channel above, which ties the
        // notification to that channel.
        NotificationBuilder nb = new NotificationBuilder(this, "CoreServer");
        nb.setTitle("会话微件·核心服务");
        nb.setContentText("智能管理各类小部件更新任务");
        nb.contentIntent = clickPendingIntent;
        nb.color = getResources().getColor(R.color.colorPrimary);
        nb.notification.icon = R.drawable.ic_stat_ic_notification;
        // onDestroy reuses id 110 to cancel this notification, so the two values must stay equal.
        startForeground(110, nb.build());
        
        // ===== 注册日期、电量及亮灭屏广播 =====
        IntentFilter filter = new IntentFilter();
        // 日期改变
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // 电量改变
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // 切换屏幕亮灭
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The screen on and screen off actions reach only a receiver registered at runtime, as
        // this one is. ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver normally gets
        // the current battery state as soon as it registers.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        screenReceiver = new ScreenEventReceiver();
        this.registerReceiver(screenReceiver, filter);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // These five channel ids are registered here, but nothing in this class posts to them.
        notificationHelper.registerChannel("KeepServer");
        notificationHelper.registerChannel("RealTimeServer");
        notificationHelper.registerChannel("DwServer");
        notificationHelper.registerChannel("DwClickServer");
        notificationHelper.registerChannel("DwVersionServer");
        
    }
    
    /**
     * 服务销毁时调用，负责取消通知、注销广播以及 handler 消息
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // Cancels the foreground notification, using the null tag and the same id 110 as in
        // onCreate.
        notificationHelper.notificationManager.cancel(null, 110);
        // 清除 handler 消息并释放通知点击入口
        mainHandler.removeCallbacksAndMessages(null);
        clickPendingIntent = null;
        // Unregisters the receiver from onCreate, which must therefore have completed.
        unregisterReceiver(screenReceiver);
        // Pending DelayedDispatch callbacks were removed from mainHandler above. So none of them
        // should submit work after this shutdown, while tasks already queued still run to the end.
        dispatchExecutor.shutdown();
        
        // Passing true also removes the notification.
        stopForeground(true);
    }
    
    // 系统广播接收器：屏幕亮灭、电量、日期变化
    public class ScreenEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent in) {
            
            // A null intent is ignored. A null action is mapped to the empty string, because a
            // switch on a null String throws, and the empty string falls to default.
            if (in == null) return;
            String action = in.getAction();
            if (action == null) action = "";
            
            // The receiver was registered without a Handler, so onReceive and every hook it calls
            // run on the main thread.
            switch (action) {
                case Intent.ACTION_SCREEN_OFF: // 屏幕关闭
                    onScreenOff(in);
                    break;
                case Intent.ACTION_BATTERY_CHANGED: // 电量改变
                    onBatteryChanged(in);
                    break;
                case Intent.ACTION_SCREEN_ON: // 屏幕点亮
                    onScreenOn(in);
                    break;
                case Intent.ACTION_DATE_CHANGED: // 日期改变
                    onDateChanged(in);
                    break;
                default:
                    break;
            }
        }
    }
}
