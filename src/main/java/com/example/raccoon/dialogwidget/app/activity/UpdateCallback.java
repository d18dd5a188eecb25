/*
 * Turns the outcome of a version check into UI on the settings fragment. A new version gets a
 * dialog whose confirm button opens the download address; being up to date or a failure gets a
 * toast.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import unnamed.VersionChecker;

/**
 * Tells the settings screen the result of a version check.
 */
public class UpdateCallback implements VersionChecker.Listener {

    public final SettingsActivity.SettingsFragment fragment;

    public UpdateCallback(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewVersion(String versionName, final String url) {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("发现新版本")
                .setMessage("最新版本: " + versionName)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("前往下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW lets the system pick an app for the address. The call goes
                        // through the fragment, so the fragment must still be attached when the
                        // button is pressed.
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    @Override
    public void onLatest() {
        Toast.makeText(fragment.requireContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(fragment.requireContext(), "检查更新失败: " + message, Toast.LENGTH_SHORT).show();
    }
}
