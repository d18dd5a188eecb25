package com.example.raccoon.dialogwidget.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import hitokoto.SentenceServer;
import unnamed.CardType;
import unnamed.ChipTextDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private CoreService service;
    private final List<Intent> dataIntents = new ArrayList<>();
    private final List<String> coreActions = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        service = Robolectric.setupService(CoreService.class);
        CommonService.doubleClickEnabled = true;
    }

    @After
    public void tearDown() {
        service.dispatchExecutor.shutdownNow();
    }

    /** Runs what was sent to the core service; keeps what went to the data services. */
    private void runServices() {
        ShadowLooper.idleMainLooper();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(CoreService.class.getName())) {
                coreActions.add(intent.getAction());
                service.onStartCommand(intent, 0, 1);
            } else {
                dataIntents.add(intent);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private int place(CardType type) {
        int id = widgets.createWidget(FrameWorkWidget.class, R.layout.widget_chip_left);
        runServices();
        AppWidget widget = AppWidget.findByAppWidgetId(id, true);
        widget.setAppWidgetType(type);
        widget.update(widget.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        return id;
    }

    private String text(int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.drawboard_action_tv_content)).getText().toString();
    }

    private void tap(int id, int viewId, int times) throws InterruptedException {
        coreActions.clear();
        for (int i = 0; i < times; i++) {
            widgets.getViewFor(id).findViewById(viewId).performClick();
            runServices();
        }
        ShadowLooper.idleMainLooper(CoreService.DOUBLE_TAP_WINDOW_MS, TimeUnit.MILLISECONDS);
        service.dispatchExecutor.shutdown();
        assertTrue(service.dispatchExecutor.awaitTermination(5, TimeUnit.SECONDS));
        runServices();
    }

    private AppWidget feature(int id, String chat, String pkg) {
        AppWidget widget = AppWidget.findByAppWidgetId(id, true);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent(chat);
        feature.setAppPkgName(pkg);
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        return widget;
    }

    @Test
    public void oneTapAndADoubleTapReachDifferentHandlers() throws Exception {
        int id = place(CardType.CHIP_TEXT);
        tap(id, R.id.drawboard_action_ll_text, 1);
        assertEquals(DialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(coreActions.contains("ACTION_UPDATE_WIDGET"));

        service = Robolectric.setupService(CoreService.class);
        tap(id, R.id.drawboard_action_ll_text, 2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(coreActions.contains("ACTION_UPDATE_WIDGET"));

        service = Robolectric.setupService(CoreService.class);
        CommonService.doubleClickEnabled = false;
        tap(id, R.id.drawboard_action_ll_root, 2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(coreActions.contains("ACTION_UPDATE_WIDGET"));
    }

    @Test
    public void chatTextShowsItsTextAndTheLogoOpensItsApp() throws Exception {
        ComponentName launcher = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        int id = place(CardType.CHIP_TEXT);
        feature(id, "你好", "com.example.notes");
        assertEquals("你好", text(id));
        tap(id, R.id.drawboard_action_iv_logo, 1);
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());

        service = Robolectric.setupService(CoreService.class);
        tap(id, R.id.drawboard_action_ll_text, 1);
        Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ChipTextDialog dialog = (ChipTextDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("改好了");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runServices();
        assertEquals("改好了", text(id));
    }

    @Test
    public void countdownShowsTheDaysOrTheFormatError() {
        int id = place(CardType.CHIP_TIME);
        AppWidget widget = AppWidget.findByAppWidgetId(id, true);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setTimeTargetDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5) + TimeUnit.HOURS.toMillis(1));
        feature.setTimeFormatText("还有%d天");
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        assertEquals("还有5天", text(id));
        feature.setTimeFormatText("%d 天 %s");
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        assertEquals("(表达式有误,请重新填写)", text(id));
    }

    private void fetchSentence(int id, String server) throws Exception {
        app.getSharedPreferences("setting", 0).edit().putString("sentence_server", server).commit();
        tap(id, R.id.drawboard_action_tv_content, 1);
        assertEquals(1, dataIntents.size());
        SentenceDataService sentences = Robolectric.buildService(SentenceDataService.class, dataIntents.get(0)).create().get();
        sentences.onHandleIntent(dataIntents.get(0));
        runServices();
    }

    @Test
    public void aSentenceTapStoresANewSentence() throws Exception {
        HttpServer server = SentenceServer.start(0, new File("stubs/hitokoto/sentences.tsv"));
        try {
            int id = place(CardType.CHIP_SENTENCE);
            fetchSentence(id, "http://localhost:" + server.getAddress().getPort() + "/");
            String sentence = AppWidget.findByAppWidgetId(id, true).getWidgetFeature().getChatContent();
            assertTrue(sentence.length() > 0);
            assertEquals(sentence, text(id));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedFetchKeepsTheText() throws Exception {
        HttpServer server = SentenceServer.start(0, new File("stubs/hitokoto/sentences.tsv"));
        server.stop(0);
        int id = place(CardType.CHIP_SENTENCE);
        feature(id, "旧句子", "");
        fetchSentence(id, "http://localhost:" + server.getAddress().getPort() + "/");
        assertEquals("旧句子", AppWidget.findByAppWidgetId(id, true).getWidgetFeature().getChatContent());
        assertEquals("旧句子", text(id));
    }
}
