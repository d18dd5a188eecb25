/*
 * Checks for a newer release off the main thread, then decides on the main thread what to tell the
 * listener. check reads the server address, fetches version.json on the I/O pool, and parses it
 * with Gson into a Release. The observer then compares the release's versionCode with the
 * installed one. manualCheck decides whether the already-latest answer and errors reach the
 * listener at all.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the version server for the latest release and tells the listener on the main thread; the
 * already-latest answer and failures only for a check made by hand.
 */
public class VersionChecker {

    /**
     * Must be set before check is called; it is used only on the main thread, once the answer
     * arrives.
     */
    public Listener listener;
    /**
     * Read when the answer arrives, not when check starts.
     */
    public boolean manualCheck;

    public interface Listener {
        void onNewVersion(String versionName, String url);

        void onLatest();

        void onError(String message);
    }

    /** The answer of the version server. */
    public static class Release {
        public long versionCode;
        public String versionName;
        public String url;
    }

    public void check(final Context context) {
        // A version_server entry in the setting preferences overrides the default held in the
        // string resource.
        final String server = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("version_server", context.getString(R.string.version_server));
        new ObservableTask<>(new TaskSource<Release>() {
            @Override
            public void subscribe(TaskEmitter<Release> emitter) throws Exception {
                // Trailing slashes are stripped, so both host/ and host give host/version.json;
                // the try block closes the stream even when parsing throws.
                try (InputStream in = new URL(server.replaceAll("/+$", "") + "/version.json").openStream()) {
                    emitter.onNext(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Release.class));
                }
                // Runs after the stream is closed; an exception thrown earlier skips it and goes
                // to onError instead.
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(MainThreadSchedulers.mainThread()).subscribe(new TaskObserver<Release>() {
            @Override
            public void onNext(Release release) {
                long current;
                try {
                    // Failing to read the installed version goes through onError, so it is
                    // reported only for a manual check.
                    current = PackageInfoCompat.getLongVersionCode(
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
                } catch (PackageManager.NameNotFoundException e) {
                    onError(e);
                    return;
                }
                // Only a strictly greater code counts as new; for example, a server 12 against an
                // installed 11 offers an update, while 12 against 12 counts as latest.
                if (release.versionCode > current) {
                    listener.onNewVersion(release.versionName, release.url);
                } else if (manualCheck) {
                    listener.onLatest();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (manualCheck) {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null on.
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
