/*
 * Unit checks for assorted classes of the unnamed package. Each test builds its own inputs and
 * asserts the exact outputs. Some tests set static state that other code reads, such as
 * AppLog.sLogLevel, DeviceReporter.sharedContext and Notifier.listeners. Stub services and
 * anonymous implementations capture what the code under test sends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appLogGatesLevelsAndRoundTripsFiles() throws Exception {
        File dir = new File(context.getCacheDir(), "logs");
        File file = new File(dir, "a.txt");
        // mkdirs returns true only if the directory did not exist yet, so this also checks the
        // cache starts without it.
        assertTrue(dir.mkdirs());
        AppLog.writeFile(file, "one\ntwo");
        assertEquals("one\ntwo", AppLog.readFile(file));
        assertTrue(AppLog.deleteRecursively(dir));
        // Once the directory is deleted, reading the missing file gives null rather than throwing.
        assertNull(AppLog.readFile(file));
        assertEquals("resultStatus={6001};memo={用户中途取消};result={}", AppLog.getErrorString());
        // At INFO level the debug call is dropped, so ShadowLog holds only "kept" for the tag.
        AppLog.sLogLevel = Log.INFO;
        AppLog.debug("gate", "dropped");
        AppLog.info("gate", "kept");
        assertEquals(List.of("kept"), ShadowLog.getLogsForTag("gate").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    @Test
    public void functionCallsAreParsedAndTheTidSettingStored() {
        List<FunctionCall> calls = FunctionCall.parseCalls(new JSONObjectBuilder()
                .put("name", "set('tid','k','v');other('x');update('a', 'b');set").build());
        assertEquals(3, calls.size());
        FunctionCall.applyTidSetting(calls.get(2));
        assertEquals(3, calls.get(0).priority);
        FunctionCall.applyTidSetting(calls.get(0));
        // Applying the set('tid','k','v') call stores "v" under "k" in the "tid_settings"
        // preferences.
        assertEquals("v", context.getSharedPreferences("tid_settings", 0).getString("k", null));
        // The call at index 1 has args "a" and "b": quotes and the space after the comma in "'a',
        // 'b'" are stripped.
        assertEquals(List.of("a", "b"), List.of(calls.get(1).args));
    }

    @Test
    public void deviceReportsSendTheRequestAndMapTheAnswer() throws Exception {
        List<Object> sent = new ArrayList<>();
        ServiceHolder services = new ServiceHolder();
        services.bugTrackService = new BugTrackMessageService() {
            @Override
            public String logCollect(String log) {
                sent.add(log);
                return "{\"success\":true}";
            }
        };
        services.dataReportService = new DataReportService() {
            @Override
            public DataReportResult reportData(DataReportRequest request) {
                sent.add(request);
                DataReportResult answer = new DataReportResult();
                answer.success = true;
                answer.resultCode = "APPKEY_ERROR";
                answer.resultData = Map.of("apdid", request.bizData.get("apdid") + "2", "drmSwitch", "123");
                return answer;
            }
        };
        DeviceReporter.sharedContext = services;
        assertTrue(new DeviceReporter().uploadLog("crash"));
        // An empty log is refused. Since sent.get(1) is the data request, the empty upload sent
        // nothing.
        assertFalse(new DeviceReporter().uploadLog(""));
        // The service receives the asserted encoded string, not the raw "crash".
        assertEquals("Y3Jhc2g=", sent.get(0));
        ReportParams params = new ReportParams();
        params.apdid = "id";
        params.os = "android";
        ReportResult result = new DeviceReporter().reportData(params);
        DataReportRequest request = (DataReportRequest) sent.get(1);
        assertEquals("1", request.bizType);
        assertEquals("android", request.os);
        assertTrue(result.success);
        assertEquals("APPKEY_ERROR", result.resultCode);
        // resultData's apdid is "id" + "2", sent back as "id2". Its drmSwitch "123" gives drmFirst
        // "1" and drmThird "3".
        assertEquals("id2", result.apdid);
        assertEquals("1", result.drmFirst);
        assertEquals("3", result.drmThird);
    }

    /** A log entry with one field. */
    static class Note implements LogEntry {
        /**
         * Filled from JSON by fromJson.
         */
        String text;

        @Override
        public void writeTo(JSONStringer writer) throws JSONException {
            // Writes the "type" key that names the entry as "note", then its text.
            writer.key("type").value("note").key("text").value(text);
        }

        @Override
        public void fromJson(JSONObject json) throws JSONException {
            text = json.getString("text");
        }
    }

    @Test
    public void logEntriesRoundTripAndUnknownTypesFail() throws Exception {
        LogRegistry registry = new LogRegistry(2);
        registry.registerType("note", Note::new);
        Note note = new Note();
        note.text = "hi";
        String json = registry.toJson(note);
        // With a null type argument the registered note parses back with its text. An unregistered
        // type name throws the asserted message.
        assertEquals("hi", ((Note) registry.parseEntry(json, null)).text);
        JSONException unknown = assertThrows(JSONException.class, () -> registry.parseEntry(json, "alarm"));
        assertEquals("Unknown log type: alarm", unknown.getMessage());
    }

    @Test
    public void oneShotListenersFireOnce() {
        List<Object> heard = new ArrayList<>();
        // The list is a mutable ArrayList because the first notification removes the one-shot
        // listener; the second onEvent hears nothing.
        Notifier.listeners.put("font", new ArrayList<>(Collections.singletonList(heard::add)));
        Notifier.Event event = new Notifier.Event("ready");
        new ListenerNotifier("font").onEvent(event);
        new ListenerNotifier("font").onEvent(event);
        assertEquals(List.of(event), heard);

        CallbackRegistry.Entry entry = new CallbackRegistry.Entry();
        entry.listener = heard::add;
        // CallbackRunnable passes its value 4 to the entry's listener, so it lands at index 1,
        // after the event.
        new CallbackRunnable(null, entry, 4).run();
        assertEquals(4, heard.get(1));
    }

    @Test
    public void diskCacheGeneratorStartsTheCachedFileFetchOrReportsNoLoadPath() throws IOException {
        File cached = File.createTempFile("cache", ".bin");
        DecodeHelper<byte[]> helper = new DecodeHelper<>();
        helper.model = "http://localhost/a.png";
        helper.resourceClass = Object.class;
        helper.transcodeClass = byte[].class;
        // One plain key; getCacheFile ignores it and answers only for ResourceCacheKey, so only
        // the resource cache lookup finds a file.
        helper.cacheKeys.add(new Key() {
        });
        helper.diskCache = new CacheFileResolver() {
            @Override
            public File getCacheFile(Key key) {
                return key instanceof ResourceCacheKey ? cached : null;
            }

            @Override
            public void writeToCache(Key safeKey, Options options) {
            }
        };
        Registry registry = helper.glideContext.registry;
        registry.modelLoaderRegistry.multiModelLoaderFactory.append(String.class, File.class, null);
        // Decoders registered as [from, to] pairs, giving File→byte[] and byte[]→byte[] as load
        // paths.
        registry.decoderRegistry.decoders.add(new Class<?>[]{File.class, byte[].class});
        registry.decoderRegistry.decoders.add(new Class<?>[]{byte[].class, byte[].class});
        List<Object> started = new ArrayList<>();
        DataFetcher<byte[]> fetcher = new DataFetcher<byte[]>() {
            @Override
            public Class<byte[]> getDataClass() {
                return byte[].class;
            }

            @Override
            public void loadData(Object priority, DataCallback<? super byte[]> callback) {
                started.add(callback);
                callback.onDataReady(new byte[]{1});
            }

            @Override
            public void cancel() {
            }
        };
        registry.modelLoaderRegistry.multiModelLoaderFactory.append(File.class, byte[].class,
                (ModelLoader<File, byte[]>) (file, width, height, options) -> file == cached ? new ModelLoader.LoadData<>(fetcher) : null);
        List<DataSource> ready = new ArrayList<>();
        DataFetcherGenerator.FetcherReadyCallback callback = new DataFetcherGenerator.FetcherReadyCallback() {
            @Override
            public void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> f, DataSource source, Key attemptedKey) {
                ready.add(source);
            }

            @Override
            public void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> f, DataSource source) {
            }
        };
        assertTrue(new DiskCacheGenerator(helper, callback).startNext());
        // The fetcher's immediate onDataReady is reported as coming from the resource disk cache.
        assertEquals(List.of(DataSource.RESOURCE_DISK_CACHE), ready);

        // The raw cast lets String.class into the byte[] slot; no decoder reaches String, so
        // startNext throws IllegalStateException.
        helper.transcodeClass = (Class) String.class;
        assertThrows(IllegalStateException.class, () -> new DiskCacheGenerator(helper, callback).startNext());
    }

    @Test
    public void largerWindowSettingsGrowEveryStreamAndAreAcked() throws InterruptedException {
        List<ConnectionSettings> acked = new ArrayList<>();
        // Synchronized because the second listener is called from another thread, which the loop
        // below polls for up to 1 s.
        List<MultiplexedConnection> told = Collections.synchronizedList(new ArrayList<>());
        MultiplexedConnection connection = new MultiplexedConnection("c1", acked::add, told::add);
        connection.streams.put(1, new MultiplexedStream(100));
        connection.streams.put(3, new MultiplexedStream(0));
        ConnectionSettings settings = new ConnectionSettings().set(ConnectionSettings.INITIAL_WINDOW_SIZE, 65545);
        new ApplySettingsTask(connection.new FrameReader(), "OkHttp %s ACK Settings", new Object[]{"c1"}, false, settings).run();
        assertEquals(110, connection.streams.get(1).writeWindowBytes);
        // Both streams grow by the same 10 bytes, 100→110 and 0→10, the gap between the new
        // initial window and the connection's previous one.
        assertEquals(10, connection.streams.get(3).writeWindowBytes);
        // The ack carries the connection's peerSettings object itself.
        assertSame(connection.peerSettings, acked.get(0));
        for (int i = 0; i < 100 && told.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(connection), told);
        assertEquals(":status: 200", new Header(Header.RESPONSE_STATUS, "200").toString());
    }

    @Test
    public void viewHelperStatesMethodNamesAndStageIcons() {
        View view = new View(context);
        FrameLayout parent = new FrameLayout(context);
        parent.addView(view);
        ViewHelper.applyVisibility(4, view);
        assertEquals(4, ViewHelper.getVisibilityState(view));
        // Applying 1 removes the view from its parent instead of setting a visibility flag.
        ViewHelper.applyVisibility(1, view);
        assertNull(view.getParent());
        // methodName and parseMethod round-trip 7, and a bare "get" with no method part is
        // rejected.
        assertEquals(7, ViewHelper.parseMethod(ViewHelper.methodName(7)));
        assertThrows(IllegalArgumentException.class, () -> ViewHelper.parseMethod("get"));
        RemoteViews views = new RemoteViews(context.getPackageName(), ViewHelper.getItemLayout(3));
        // Showing stage 3 returns its icon id, and the applied views show that icon and hide stage
        // 1's.
        assertEquals(ViewHelper.getIconRes(3), ViewHelper.showSelectedView(views, 3));
        View shown = views.apply(context, parent);
        assertEquals(View.VISIBLE, shown.findViewById(ViewHelper.getIconRes(3)).getVisibility());
        assertEquals(View.GONE, shown.findViewById(ViewHelper.getIconRes(1)).getVisibility());
        assertEquals(2131492998, ViewHelper.getItemLayout(3));
    }

    @Test
    public void smallTypesDoTheirOneThing() {
        View sheet = new View(context);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // STATE_HIDDEN is only accepted by a hideable behavior, so the touch can move the sheet
        // there and report it as handled.
        behavior.setHideable(true);
        assertTrue(new SheetStateClickListener(behavior, BottomSheetBehavior.STATE_HIDDEN).onTouch(sheet, new ViewCommand.Arguments()));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        sheet.setEnabled(false);
        // The runnable enables the view again.
        new EnableViewRunnable(null, sheet).run();
        assertTrue(sheet.isEnabled());
    }

    /** Builds the JSON object a payment answer is. */
    static class JSONObjectBuilder {
        private final JSONObject json = new JSONObject();

        JSONObjectBuilder put(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // Wraps the checked JSONException so that put can be chained inside an expression.
                throw new IllegalStateException(e);
            }
            return this;
        }

        JSONObject build() {
            // Returns the builder's own JSONObject, so later puts would still change it.
            return json;
        }
    }
}
