/*
 * Drives the settings screen's preferences under Robolectric. Each test opens the activity, finds
 * its fragment and calls the fragment's click handler for a preference key, then waits for
 * background work and checks the clipboard, cache directory, toasts and dialogs. The version test
 * serves a JSON file from a local HTTP server and stores that server's address in the settings
 * before the click, so the check reads the test's release data.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.example.raccoon.dialogwidget.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import version.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity.SettingsFragment open() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // setupActivity has already taken the activity through start-up here; if content_frame
        // held no fragment, the null would fail at the first findPreference.
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void click(SettingsActivity.SettingsFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the handler directly, so only the fragment's listener runs, not the preference's
        // own click path.
        fragment.onPreferenceClick(preference);
    }

    /** Lets the background work of a task finish and delivers its results. */
    private void settle(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about five seconds, and each round idles the main
        // looper so results posted from the background are delivered. On time-out it returns
        // quietly and leaves the asserts to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void copyPreferencePutsItsTextOnTheClipboard() {
        SettingsActivity.SettingsFragment fragment = open();
        click(fragment, "qq");
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String qq = fragment.getString(R.string.string_developer_qq);
        assertEquals(qq, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制: " + qq, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheDeletesTheFilesFound() throws Exception {
        SettingsActivity.SettingsFragment fragment = open();
        // A 2048-byte file in the cache directory; for the toast to count 1 file, it must be the
        // only file the clean finds.
        File cached = new File(fragment.requireContext().getCacheDir(), "old.png");
        Files.write(cached.toPath(), new byte[2048]);
        click(fragment, "clear_cache");
        settle(() -> !cached.exists() && ShadowToast.getTextOfLatestToast() != null);
        assertFalse(cached.exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清理 1 个文件"));
        // The latest dialog shown during the clean must be closed once the clean ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void checkVersion(SettingsActivity.SettingsFragment fragment, String release,
                              BooleanSupplier done) throws Exception {
        File data = File.createTempFile("version", ".json");
        Files.write(data.toPath(), release.getBytes(StandardCharsets.UTF_8));
        HttpServer server = VersionServer.start(0, data);
        try {
            // commit writes synchronously, so the address is stored before the click makes the
            // check read it.
            fragment.requireContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                    .putString("version_server", "http://localhost:" + server.getAddress().getPort()).commit();
            // Clears earlier toasts so the wait condition only turns true on a toast from this
            // check.
            ShadowToast.reset();
            click(fragment, "check_version");
            settle(done);
        } finally {
            // Stops the server even when the click or the wait throws.
            server.stop(0);
        }
    }

    @Test
    public void manualVersionCheckReportsANewerAndAnEqualVersion() throws Exception {
        SettingsActivity.SettingsFragment fragment = open();
        // 437 must rank above the installed version code for the dialog to appear, and 436 must
        // not, so that the up-to-date toast shows instead.
        checkVersion(fragment, "{\"versionCode\": 437, \"versionName\": \"4.3.7\", \"url\": \"http://localhost/a.apk\"}",
                () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("最新版本: 4.3.7", message.getText().toString());

        checkVersion(fragment, "{\"versionCode\": 436, \"versionName\": \"4.3.6\", \"url\": \"\"}",
                () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
