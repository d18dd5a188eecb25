/*
 * A template for screens whose onCreate runs a fixed order: set the layout, find the Toolbar and,
 * if enabled, install it as the action bar, call initView, then call loadData, which calls the
 * onLoadData hook. An id of 0 skips the layout or Toolbar step.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's screens: the layout and Toolbar they name (none for 0), then initView, then the
 * load hook.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public abstract int getToolbarId();

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * The target of the layouts' android:onClick.
     */
    public abstract void onBtnClick(View view);

    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Whether the Toolbar serves as the action bar.
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    public void onLoadData() {
    }

    public void loadData() {
        onLoadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        if (getToolbarId() != 0) {
            toolbar = findViewById(getToolbarId());
            if (isToolbarEnabled()) {
                setSupportActionBar(toolbar);
                // The action bar exists here because setSupportActionBar just installed the
                // Toolbar. The Up arrow shows only when isBackEnabled returns true, and tapping it
                // reaches onSupportNavigateUp.
                getSupportActionBar().setDisplayHomeAsUpEnabled(isBackEnabled());
            }
        }
        // initView runs after the content view is set, so findViewById works there, and loadData
        // follows so data can fill the views initView prepared.
        initView();
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
