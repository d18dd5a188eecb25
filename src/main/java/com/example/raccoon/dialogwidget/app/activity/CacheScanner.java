/*
 * Emits a single list of paths from the fragment's listFilePaths over the cache folder and then
 * completes. CacheClearCallback receives that list.
 */
package com.example.raccoon.dialogwidget.app.activity;

import java.util.List;

import unnamed.TaskEmitter;
import unnamed.TaskSource;

/**
 * Lists the files in the app's cache folder.
 */
public class CacheScanner implements TaskSource<List> {

    public final SettingsActivity.SettingsFragment fragment;

    public CacheScanner(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(TaskEmitter<List> emitter) {
        emitter.onNext(SettingsActivity.SettingsFragment.listFilePaths(fragment, fragment.requireContext().getCacheDir()));
        emitter.onComplete();
    }
}
