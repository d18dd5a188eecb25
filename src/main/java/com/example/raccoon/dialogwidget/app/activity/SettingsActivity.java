/*
 * Builds the app's settings screen. The activity puts a toolbar with a back arrow above a frame,
 * and its nested preference fragment fills that frame from an XML preference resource. The
 * fragment registers itself as the click listener on some entries and as the change listener on
 * others. Each click is then routed by preference key: it copies a contact string to the
 * clipboard, opens a page through an ACTION_VIEW intent or an app activity, starts an update
 * check, or scans the cache on the IO scheduler and delivers the result on the main thread. Icons
 * for three entries are downloaded with loadIcon while the preferences are created.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.example.raccoon.dialogwidget.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClipboardUtils;
import unnamed.IconPreferenceLoader;
import unnamed.ImageDownloadTask;
import unnamed.MainThreadSchedulers;
import unnamed.ObservableTask;
import unnamed.TaskSchedulers;
import unnamed.VersionChecker;

public class SettingsActivity extends AppBaseActivity {

    public static final int defaultIndex = 0;

    /**
     * Each call builds a new download task with an IconPreferenceLoader bound to this one
     * preference, then starts it with the URL, so tasks and loaders are never shared between
     * preferences.
     */
    public static void loadIcon(Preference preference, String url) {
        new ImageDownloadTask<>(new IconPreferenceLoader(preference)).execute(url);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow_24dp);
        // finishAndRemoveTask ends the activity and also removes its task from the recent-tasks
        // list, which a plain finish would not do.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAndRemoveTask();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // replace removes any fragment already attached to content_frame before it adds the new
        // settings fragment.
        tx.replace(R.id.content_frame, new SettingsFragment());
        tx.commit();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One fragment instance is the single click and change listener for every preference it wires
     * up, so all handling is dispatched on the preference key inside the two callbacks.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
            implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

        /**
         * Copies through ClipboardUtils, then shows a short toast that echoes the copied text;
         * both steps use the fragment's current context.
         */
        private void copyToClipboard(String str) {
            ClipboardUtils.copy(getContext(), str);
            Toast.makeText(getContext(), "已复制: " + str, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceManager preferenceManager = getPreferenceManager();
            // The store name and mode must be set before setPreferencesFromResource, because
            // inflating the XML binds each preference to the manager's SharedPreferences. If they
            // were set afterwards, values would be read from and written to the default store
            // instead of the "setting" file.
            preferenceManager.setSharedPreferencesName("setting");
            preferenceManager.setSharedPreferencesMode(Context.MODE_PRIVATE);
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Each key used here must exist in R.xml.preferences, because findPreference returns
            // null for an unknown key and the chained call would then throw a
            // NullPointerException.
            findPreference("clear_cache").setOnPreferenceClickListener(this);
            Preference friendSilent = findPreference("friend_silent");
            friendSilent.setOnPreferenceClickListener(this);
            // Icon downloads start while the preferences are being created, one download for each
            // of the three friend entries.
            loadIcon(friendSilent, "http://pp.myapp.com/ma_icon/0/icon_52483857_1576163730/256");
            Preference friendColorCapture = findPreference("friend_color_capture");
            friendColorCapture.setOnPreferenceClickListener(this);
            loadIcon(friendColorCapture, "http://image.coolapk.com/apk_logo/2020/0131/15/ic_launcher-231885-o_1dvt9pako1f9e1q3rmi0r9pgcrr-uid-2679471@192x192.png");
            Preference friendSoftCircle = findPreference("friend_soft_circle");
            friendSoftCircle.setOnPreferenceClickListener(this);
            loadIcon(friendSoftCircle, "http://image.coolapk.com/apk_logo/2020/0509/16/256-77703-o_1e7s9ret916sdpqgoec1n9m1scvr-uid-3573335@256x256.png");
            findPreference("qq").setOnPreferenceClickListener(this);
            findPreference("qq_group").setOnPreferenceClickListener(this);
            findPreference("wx_mp").setOnPreferenceClickListener(this);
            findPreference("privacy_policy").setOnPreferenceClickListener(this);
            findPreference("user_agreement").setOnPreferenceClickListener(this);
            findPreference("open_source").setOnPreferenceClickListener(this);
            findPreference("check_version").setOnPreferenceClickListener(this);
            findPreference("greed_group").setOnPreferenceClickListener(this);
            // These four entries get the change listener, and its handler accepts every value.
            findPreference("double_click").setOnPreferenceChangeListener(this);
            findPreference("enable_dark_mode").setOnPreferenceChangeListener(this);
            findPreference("enable_oppo_wgt").setOnPreferenceChangeListener(this);
            findPreference("enable_vibrator").setOnPreferenceChangeListener(this);
            Preference appVersion = findPreference("app_version");
            // The summary is set in code, so it overrides any summary given in the XML.
            appVersion.setSummary("会话微件 v4.3.6_20220227");
            appVersion.setOnPreferenceClickListener(this);
        }

        /**
         * Collects the absolute paths of regular files directly inside path. Subdirectories are
         * neither listed nor entered, and a path that does not exist gives an empty list.
         */
        public static List listFilePaths(SettingsFragment settingsFragment, File path) {
            List listFileName = new ArrayList<>();
            if (path.exists()) {//判断是否存在
                //遍历path中的所有文件
                for (File file : path.listFiles()) {
                    if (file.isFile()) {//判断是否为文件
                        //是文件就添加到listFileName中
                        listFileName.add(file.getAbsolutePath());
                    }
                }
            }
            return listFileName;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Returning true tells the preference framework to accept and persist the new value;
            // returning false would reject the change.
            return true;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // The key is matched by string equality in the switch. A key with no case falls to
            // default and does nothing, and the click is still reported as handled.
            String key = preference.getKey();
            switch (key) {
                case "qq_group":
                    copyToClipboard(getActivity().getResources().getString(R.string.string_q_q_group));
                    break;
                case "qq":
                    copyToClipboard(getActivity().getResources().getString(R.string.string_developer_qq));
                    break;
                case "clear_cache":
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    // The dialog is not cancelable, so back presses and outside taps cannot
                    // dismiss it while the scan runs.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("正在查找可删除文件...");
                    progressDialog.show();
                    CacheScanner cacheScanner = new CacheScanner(this);
                    // CacheScanner runs on the IO scheduler, which keeps the file scan off the UI
                    // thread. Results are observed on the main thread, where CacheClearCallback
                    // holds the same dialog instance that was shown above.
                    new ObservableTask<>(cacheScanner)
                            .subscribeOn(TaskSchedulers.IO)
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(new CacheClearCallback(this, progressDialog));
                    break;
                case "check_version":
                    VersionChecker versionChecker = new VersionChecker();
                    // The listener and the manualCheck flag are assigned before check is called,
                    // so the check runs with both in place and reports to UpdateCallback.
                    versionChecker.listener = new UpdateCallback(this);
                    versionChecker.manualCheck = true;
                    versionChecker.check(getContext());
                    break;
                case "wx_mp":
                    // This case copies a fixed account name instead of a string resource, unlike
                    // the two cases above.
                    copyToClipboard("会话微件");
                    break;
                case "privacy_policy":
                    BuiltInWebActivity.start(getContext(), "http://widget.example/privacy-policy.html");
                    break;
                case "user_agreement":
                    BuiltInWebActivity.start(getContext(), "http://widget.example/user-agreement.html");
                    break;
                case "open_source":
                    Intent openSource = new Intent(getContext(), OpenSourceActivity.class);
                    startActivity(openSource);
                    break;
                case "greed_group":
                    Intent greedGroup = new Intent(Intent.ACTION_VIEW, Uri.parse("https://green-android.org"));
                    startActivity(greedGroup);
                    break;
                case "app_version":
                    Intent appDetail = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.coolapk.com/apk/com.example.raccoon.dialogwidget"));
                    startActivity(appDetail);
                    break;
                case "friend_silent":
                    Intent silent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.coolapk.com/apk/com.example.silent"));
                    startActivity(silent);
                    break;
                case "friend_color_capture":
                    Intent colorCapture = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.coolapk.com/apk/com.wizeyes.colorcapture"));
                    startActivity(colorCapture);
                    break;
                case "friend_soft_circle":
                    Intent softCircle = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.coolapk.com/apk/com.example.softcircle"));
                    startActivity(softCircle);
                    break;
                case "friend_bai_miao":
                    Intent baiMiao = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.coolapk.com/apk/com.uzero.baimiao"));
                    startActivity(baiMiao);
                    break;
                default:
                    break;
            }
            // The method reports every click as handled, including clicks on keys with no matching
            // case.
            return true;
        }
    }
}
