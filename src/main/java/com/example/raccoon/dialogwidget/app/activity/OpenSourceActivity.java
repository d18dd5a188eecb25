/*
 * Fills the screen with a plain list showing one text row per entry of the open_source_libraries
 * string array.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

/**
 * Lists the open-source libraries the app uses, with their licences.
 */
public class OpenSourceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // simple_list_item_1 is a platform row with a single TextView, so each string shows
        // unchanged and in array order.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.open_source_libraries)));
        setContentView(list);
    }
}
