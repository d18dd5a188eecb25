/*
 * Lists the device's region-based time zones as labels such as "(UTC +5:30) Kolkata" and filters
 * them as the user types in the toolbar search box. Each query change starts a background scan of
 * the TimeZone IDs, which fills a fresh ManifestHolder. When a scan completes on the main thread,
 * only the newest holder is wrapped in new ScrollLoadAdapter and ItemAdapter instances and set on
 * the RecyclerView. That final step uses the recyclerView and layoutManager created in initView.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.LogUtils;
import unnamed.MainThreadSchedulers;
import unnamed.ObservableTask;
import unnamed.TaskDisposable;
import unnamed.TaskEmitter;
import unnamed.TaskObserver;
import unnamed.TaskSchedulers;
import unnamed.TaskSource;

public class TimeZoneListActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener,
        SearchView.OnQueryTextListener, ItemAdapter.ItemCallback {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ScrollLoadAdapter timeZoneAdapter;
    public ItemAdapter itemAdapter;
    public ManifestHolder manifestHolder;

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
        return R.layout.activity_time_zone_list;
    }

    @Override
    public void initView() {
        toolbar.setOnMenuItemClickListener(this);
        recyclerView = findViewById(R.id.timeZoneList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        manifestHolder = new ManifestHolder();
    }

    @Override
    public void onLoadData() {
        // An empty filter matches every label, so the first load shows all listed zones.
        filterTimeZones("");
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Consumes every toolbar menu click without acting on it.
        return true;
    }

    public final void filterTimeZones(String filterBy) {
        // Searches run at the same time, so each fills a list of its own, and only the latest
        // search's list is shown.
        final ManifestHolder holder = manifestHolder = new ManifestHolder();
        TaskSource<List<ManifestHolder.NamePair>> baseLoader = new TaskSource<List<ManifestHolder.NamePair>>() {
            @Override
            public void subscribe(TaskEmitter<List<ManifestHolder.NamePair>> emitter) {
                for (String id : TimeZone.getAvailableIDs()) {
                    // Skips IDs without a slash, such as "UTC" or "GMT", so only area/location IDs
                    // remain.
                    if (!id.matches(".*/.*"))
                        continue;
                    TimeZone tz = TimeZone.getTimeZone(id);
                    String displayTimeZone = id.replaceAll(".*/", "").replaceAll("_", " ");
                    // The raw offset is in milliseconds and ignores daylight saving, and its sign
                    // is applied separately. For Asia/Kolkata, 19800000 / 3600000 gives 5 hours.
                    int hours = Math.abs(tz.getRawOffset()) / 3600000;
                    // For Kolkata, 19800000 / 60000 = 330 and 330 % 60 = 30 minutes. For an offset
                    // of -12600000 this gives abs(-210) % 60 = 30, so the label reads "(UTC
                    // -3:30)".
                    int minutes = Math.abs(tz.getRawOffset() / 60000) % 60;
                    String timeZoneString = String.format(Locale.getDefault(), "(UTC %s%d:%02d) %s",
                            tz.getRawOffset() >= 0 ? "+" : "-", hours, minutes, displayTimeZone);
                    // The match is a case-insensitive substring test on the whole label, so the
                    // user can search by city name or by offset text such as "+5:30".
                    if (timeZoneString.toUpperCase().contains(filterBy.toUpperCase())) {
                        LogUtils.d(timeZoneString);
                        // Matches go straight into the holder captured for this search, not
                        // through the emitter; the emitter only signals completion.
                        holder.names.add(new ManifestHolder.NamePair(id, timeZoneString));
                    }
                }
                emitter.onComplete();
            }
        };
        new ObservableTask<>(baseLoader)
                .subscribeOn(TaskSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new TaskObserver<Object>() {
                    @Override
                    public void onComplete() {
                        // A newer search has already replaced manifestHolder, so this result is
                        // stale and is dropped.
                        if (holder != manifestHolder) {
                            return;
                        }
                        // The latest search's load builds new adapters and replaces the ones
                        // already set on the RecyclerView.
                        timeZoneAdapter = new ScrollLoadAdapter(
                                manifestHolder,
                                recyclerView,
                                layoutManager);
                        itemAdapter = new ItemAdapter(timeZoneAdapter, TimeZoneListActivity.this);
                        recyclerView.setAdapter(itemAdapter);
                    }

                    @Override
                    public void onSubscribe(TaskDisposable disposable) {

                    }

                    @Override
                    public void onNext(Object value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timezone_list_activity, menu);
        MenuItem item = menu.findItem(R.id.itemSearch);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("搜索时区/地区");
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so the SearchView performs its default submit action; the filtering has
        // already happened on text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke starts a new scan. The holder check in filterTimeZones makes the latest
        // query win, whatever order the scans finish in. Returning false leaves the SearchView's
        // default handling in place.
        filterTimeZones(newText);
        return false;
    }
}
