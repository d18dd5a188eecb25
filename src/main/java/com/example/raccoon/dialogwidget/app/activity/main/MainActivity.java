/*
 * Sets the activity_main layout as its content and does nothing else, so everything shown comes
 * from that layout.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

/**
 * The app's start: the home page over the build page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
