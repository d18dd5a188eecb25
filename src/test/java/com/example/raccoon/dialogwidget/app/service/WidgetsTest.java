/*
 * Drives the app's widgets end to end under Robolectric. Each test places a widget through the
 * shadow AppWidgetManager, taps views on the host copy of its RemoteViews and checks the shown
 * text, started activities and dialogs. Services the app starts are drained by hand: intents for
 * CoreService run at once on the shared `service`, with their actions recorded, while any other
 * service intent is held in `dataIntents` for the test to run. A tap shuts down
 * `service.dispatchExecutor`, so a test must build a new CoreService before it taps again.
 */
package com.example.raccoon.dialogwidget.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.TypeChooser;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidget.widget.express.ExpressEditActivity;
import com.example.raccoon.dialogwidget.widget.express.ExpressService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import hitokoto.SentenceServer;

import unnamed.BaseOptionPage;
import unnamed.CardType;
import unnamed.ChipTextDialog;
import unnamed.ExpressEditDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private CoreService service;
    /**
     * Intents meant for data services, in start order; fetchSentence expects exactly one to be
     * waiting.
     */
    private final List<Intent> dataIntents = new ArrayList<>();
    /**
     * Actions delivered to CoreService since the last tap cleared this list, so asserts see only
     * what that tap and the runs after it sent.
     */
    private final List<String> coreActions = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        service = Robolectric.setupService(CoreService.class);
        // Reset before every test because oneTapAndADoubleTapReachDifferentHandlers sets this
        // static to false.
        CommonService.doubleClickEnabled = true;
    }

    @After
    public void tearDown() {
        // Stops any executor threads a test leaves behind; after a tap the executor is already
        // shut down.
        service.dispatchExecutor.shutdownNow();
    }

    /** Runs what was sent to the core service; keeps what went to the data services. */
    private void runServices() {
        // Idles first so queued main-thread work that starts services has run before the queue is
        // drained.
        ShadowLooper.idleMainLooper();
        // getNextStartedService pops one intent per call, so the loop ends when the queue is
        // empty; services started inside onStartCommand join the queue and are handled in the same
        // pass.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(CoreService.class.getName())) {
                coreActions.add(intent.getAction());
                service.onStartCommand(intent, 0, 1);
            } else {
                dataIntents.add(intent);
            }
        }
        // Runs what the handlers posted to the main looper, such as widget updates.
        ShadowLooper.idleMainLooper();
    }

    /** Places a widget and gives it the kind in the type chooser. */
    private int place(CardType type) throws InterruptedException {
        // Each step is followed by runServices, because placing and choosing a kind both dispatch
        // service work that must land before the widget's views are read.
        int id = widgets.createWidget(FrameWorkWidget.class, R.layout.widget_chip_left);
        runServices();
        TypeChooser.save(TypeChooser.open(id), type);
        runServices();
        return id;
    }

    private String text(int id) {
        // Reads the current host view, so it reflects the latest update; it throws if the widget's
        // layout has no content TextView.
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.drawboard_action_tv_content)).getText().toString();
    }

    private void tap(int id, int viewId, int times) throws InterruptedException {
        // The view is looked up again inside the runnable on every click, so a host view rebuilt
        // between taps is still the one clicked.
        tap(() -> widgets.getViewFor(id).findViewById(viewId).performClick(), times);
    }

    /** Taps, lets the double-tap window pass and runs what the tap dispatched. */
    private void tap(Runnable click, int times) throws InterruptedException {
        // With times = 2, both clicks land before the looper is advanced, so they fall inside one
        // double-tap window. Advancing the clock by DOUBLE_TAP_WINDOW_MS afterwards lets a lone
        // tap's delayed handling fire.
        coreActions.clear();
        for (int i = 0; i < times; i++) {
            click.run();
            runServices();
        }
        ShadowLooper.idleMainLooper(CoreService.DOUBLE_TAP_WINDOW_MS, TimeUnit.MILLISECONDS);
        // Shutting down and awaiting the executor, for up to 5 s, makes every dispatched task
        // finish before the last drain. It also leaves this service unable to take further work.
        service.dispatchExecutor.shutdown();
        assertTrue(service.dispatchExecutor.awaitTermination(5, TimeUnit.SECONDS));
        runServices();
    }

    /** The express list's rows, made and laid out as the host's adapter does from the list's service. */
    private ListView expressRows(int id) {
        ListView list = widgets.getViewFor(id).findViewById(R.id.express_list);
        // Uses the service intent that the widget's RemoteViewsAdapter carries, so the factory
        // serves the same widget and list the host would show.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ExpressService.class)
                .onGetViewFactory(((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent());
        factory.onDataSetChanged();
        // Swaps in a plain adapter with factory.getCount() empty slots. Each row comes from
        // factory.getViewAt and is applied as a collection child, so rows exist as real views.
        list.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[factory.getCount()]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = factory.getViewAt(position);
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(parent.getContext(), parent);
            }
        });
        // measure(0, 0) is UNSPECIFIED on both axes; the 1080×1920 layout then creates children,
        // and child i is row i while all rows fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        // Joins the row's first two TextViews with a space, for example "鞋" and "YT2" give "鞋
        // YT2".
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    private AppWidget feature(int id, String chat, String pkg) {
        // Saves the new chat text and package into the widget's stored feature, then pushes the
        // widget to the host and drains services, so text(id) shows the change.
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

        // A fresh service is needed because the previous tap shut down the old one's executor.
        service = Robolectric.setupService(CoreService.class);
        tap(id, R.id.drawboard_action_ll_text, 2);
        // Two taps inside the window reach the double-tap path, which opens no dialog but sends
        // ACTION_UPDATE_WIDGET.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(coreActions.contains("ACTION_UPDATE_WIDGET"));

        service = Robolectric.setupService(CoreService.class);
        CommonService.doubleClickEnabled = false;
        // With double-click turned off, two taps on the root start nothing and send no update
        // action.
        tap(id, R.id.drawboard_action_ll_root, 2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(coreActions.contains("ACTION_UPDATE_WIDGET"));
    }

    @Test
    public void chatTextShowsItsTextAndTheLogoOpensItsApp() throws Exception {
        ComponentName launcher = new ComponentName("com.example.notes", "com.example.notes.Main");
        // Registers a fake launcher activity with a MAIN/LAUNCHER filter, so that a launch of
        // "com.example.notes" from the logo resolves to `launcher`.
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
        // Builds the DialogActivity from the intent the tap started, which shows the
        // ChipTextDialog; the positive button stores the edit, and runServices carries it to the
        // widget.
        Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ChipTextDialog dialog = (ChipTextDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("改好了");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runServices();
        assertEquals("改好了", text(id));
    }

    @Test
    public void countdownShowsTheDaysOrTheFormatError() throws Exception {
        int id = place(CardType.CHIP_TIME);
        AppWidget widget = AppWidget.findByAppWidgetId(id, true);
        WidgetFeature feature = widget.getWidgetFeature();
        // Five days plus one hour ahead, so the whole-day count stays 5 even as time passes during
        // the test.
        feature.setTimeTargetDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5) + TimeUnit.HOURS.toMillis(1));
        feature.setTimeFormatText("还有%d天");
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        assertEquals("还有5天", text(id));
        // This format has a %s beyond the single %d, and the widget shows its format-error text
        // instead of a count.
        feature.setTimeFormatText("%d 天 %s");
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(app, widget);
        runServices();
        assertEquals("(表达式有误,请重新填写)", text(id));
    }

    /** Runs the one sentence fetch that was asked for, against the server. */
    private void fetchSentence(String server) {
        // Points the fetch at the given server through the "sentence_server" preference before it
        // runs.
        app.getSharedPreferences("setting", 0).edit().putString("sentence_server", server).commit();
        assertEquals(1, dataIntents.size());
        Intent fetch = dataIntents.remove(0);
        // Runs SentenceDataService.onHandleIntent synchronously on the test thread, and
        // runServices then delivers what it sent.
        Robolectric.buildService(SentenceDataService.class, fetch).create().get().onHandleIntent(fetch);
        runServices();
    }

    @Test
    public void aSentenceWidgetFetchesWhenGivenItsKindAndOnATap() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        HttpServer server = SentenceServer.start(0, new File("stubs/hitokoto/sentences.tsv"));
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/";
            int id = place(CardType.CHIP_SENTENCE);
            fetchSentence(url);
            assertTrue(text(id).length() > 0);
            tap(id, R.id.drawboard_action_tv_content, 1);
            fetchSentence(url);
            // After the tap-triggered fetch, the shown text equals the stored chat content, so the
            // new sentence was both saved and displayed.
            assertEquals(AppWidget.findByAppWidgetId(id, true).getWidgetFeature().getChatContent(), text(id));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedFetchKeepsTheText() throws Exception {
        HttpServer server = SentenceServer.start(0, new File("stubs/hitokoto/sentences.tsv"));
        // Stopping the server right away leaves the URL pointing at a port nothing listens on, so
        // every fetch fails.
        server.stop(0);
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        int id = place(CardType.CHIP_SENTENCE);
        // Consumes the fetch that placing the widget asked for, so the next fetchSentence handles
        // only the tap's fetch.
        fetchSentence(url);
        feature(id, "旧句子", "");
        tap(id, R.id.drawboard_action_tv_content, 1);
        fetchSentence(url);
        assertEquals("旧句子", AppWidget.findByAppWidgetId(id, true).getWidgetFeature().getChatContent());
        assertEquals("旧句子", text(id));
    }

    /** Taps the GIF widget, then the GIF button of the page it opens. */
    private DialogActivity pickGif(int id) throws InterruptedException {
        tap(id, R.id.gif_image, 1);
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gif_select).performClick();
        return host;
    }

    @Test
    public void aGifWidgetShowsTheGifPickedFromItsTap() throws Exception {
        int id = place(CardType.GIF_IMAGE);
        assertNull(((ImageView) widgets.getViewFor(id).findViewById(R.id.gif_image)).getDrawable());
        // With the permission granted the picker is launched; the assert checks that the started
        // intent matches a registered activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogActivity host = pickGif(id);
        assertNotNull(app.getPackageManager().resolveActivity(shadowOf(host).getNextStartedActivity(), 0));

        File gif = new File(app.getCacheDir(), "a.gif");
        // Writes a real 3×2 GIF, then calls the picker's result listener directly with it, as the
        // picker would.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "gif", gif);
        LocalMedia media = new LocalMedia();
        media.setPath(gif.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        runServices();
        assertEquals(gif.getPath(), CommonService.gifCache.get(id));
        ImageView image = widgets.getViewFor(id).findViewById(R.id.gif_image);
        // A width of 3 shows that the widget's image is decoded from that picked file.
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aDeniedGifPermissionShowsItsToast() throws Exception {
        int id = place(CardType.GIF_IMAGE);
        DialogActivity host = pickGif(id);
        // Feeds a denied result for the request code BaseOptionPage.PERMISSION_REQUEST; the page
        // answers with the asserted toast.
        host.onRequestPermissionsResult(BaseOptionPage.PERMISSION_REQUEST,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("未获取外部读写权限，无法选取图片", ShadowToast.getTextOfLatestToast());
    }

    /** The express item dialog that a tap on the list's row opens. */
    private ExpressEditDialog editRow(ListView list, int position) throws InterruptedException {
        // Passes the position as the item id too, then builds ExpressEditActivity from the intent
        // the click started.
        tap(() -> list.performItemClick(list.getChildAt(position), position, position), 1);
        Robolectric.buildActivity(ExpressEditActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return (ExpressEditDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anExpressListWidgetListsItsItemsAndATapEditsOne() throws Exception {
        // Makes the host rebuild views on every update, which is why expressRows is called again
        // after each change.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        new ExpressItem().setRemark("书").setNum("SF1").save();
        new ExpressItem().setRemark("鞋").setNum("YT2").save();
        int id = place(CardType.EXPRESS_LIST);
        ListView list = expressRows(id);
        assertEquals(2, list.getChildCount());
        // Row 1 holds the second saved item.
        assertEquals("鞋 YT2", rowText(list, 1));

        ExpressEditDialog dialog = editRow(list, 1);
        ArrayList<View> fields = new ArrayList<>();
        // Finds the number field by its current text "YT2", rather than by an id.
        dialog.getWindow().getDecorView().findViewsWithText(fields, "YT2", View.FIND_VIEWS_WITH_TEXT);
        EditText num = (EditText) fields.get(0);
        num.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // An empty number is rejected with a toast and the dialog stays open.
        assertEquals("请填写单号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        num.setText("YT3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        runServices();
        // Saving a valid number sends ACTION_DATA_CHANGED, and the rebuilt list shows "YT3".
        assertTrue(coreActions.contains("ACTION_DATA_CHANGED"));
        list = expressRows(id);
        assertEquals("鞋 YT3", rowText(list, 1));

        service = Robolectric.setupService(CoreService.class);
        // Opens row 0 with a new service and presses the negative button; the list then has one
        // row, the edited item.
        editRow(list, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        runServices();
        list = expressRows(id);
        assertEquals(1, list.getChildCount());
        assertEquals("鞋 YT3", rowText(list, 0));
    }
}
