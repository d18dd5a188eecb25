/*
 * Receives the list of cache paths the scan emits, deletes each file, and shows a toast with the
 * number deleted and the bytes freed. On error it shows the message instead, and both paths
 * dismiss the progress dialog first.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.text.format.Formatter;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import unnamed.TaskObserver;

/**
 * Deletes the files the cache scan found and tells how much was freed.
 */
public class CacheClearCallback implements TaskObserver<List> {

    public final SettingsActivity.SettingsFragment fragment;
    public final ProgressDialog progressDialog;

    public CacheClearCallback(SettingsActivity.SettingsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onNext(List paths) {
        progressDialog.dismiss();
        int count = 0;
        long bytes = 0;
        for (Object path : paths) {
            File file = new File(path.toString());
            // The length is read before deleting, because a deleted file reports length 0. A file
            // counts only if delete returns true, so files of 1024 and 2048 bytes where the second
            // fails give 1 file and 1024 bytes.
            long length = file.length();
            if (file.delete()) {
                count++;
                bytes += length;
            }
        }
        Toast.makeText(fragment.requireContext(), "已清理 " + count + " 个文件，释放 "
                + Formatter.formatFileSize(fragment.requireContext(), bytes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(fragment.requireContext(), "清理失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
