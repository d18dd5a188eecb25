/*
 * Lists the home-screen widgets that are both stored as AppWidget rows in LitePal and still placed
 * on the launcher, in a three-column grid or, when none match, an empty-state layout. onCreateView
 * must run first, because it creates the layout manager and finds the views that loadData and
 * setEmptyVisible use. loadData runs when the view is created, when the reload button is clicked,
 * and on an activity result with request code 10 and RESULT_OK, and each run that finds widgets
 * sets a new adapter.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.MergeAdapter;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BackgroundTask;
import unnamed.WidgetGridHelper;
import unnamed.WidgetItemProvider;

public class MainBuildFragment extends Fragment implements View.OnClickListener {
    public static final int defaultIndex = 0;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public LinearLayoutManager layoutManager;

    /**
     * The true argument to findAll loads each row's associated models eagerly, and with no ids
     * given every row is read. A row is kept only if its appWidgetId is among the ids
     * FrameWorkWidget reports, so rows 5, 7 and 9 against live ids [7, 9] yield just 7 and 9.
     */
    public final void loadData() {
        new BackgroundTask<>(new BackgroundTask.TaskCallback() {
            @Override
            public Object doInBackground(Object[] params) {
                List<Integer> widgetIds = FrameWorkWidget.getWidgetIds(getContext());
                List<AppWidget> list = new ArrayList<>();
                for (AppWidget widget : LitePal.findAll(AppWidget.class, true)) {
                    Integer appWidgetId = widget.getAppWidgetId();
                    if (!widgetIds.contains(appWidgetId)) continue;
                    list.add(widget);
                }
                return list;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(Object result) {
                // A page left while the load ran has no context and no views to fill.
                if (!isAdded()) return;
                // The unchecked cast holds because doInBackground always returns a
                // List<AppWidget>.
                List<AppWidget> data = (List<AppWidget>) result;
//              判断是否有桌面小部件添加
                if (data.isEmpty()) {
                    FrameWorkWidget.showToast(getContext(), "桌面上还每天加过「会话微件」小部件，请先添加");
                    setEmptyVisible(true);
                    return;
                }
                setEmptyVisible(false);
//              设置适配器
                WidgetGridHelper gridHelper = new WidgetGridHelper(getContext(), 3,
                        recyclerView, layoutManager, data);
                // The grid helper and the item provider are built from the same filtered list, and
                // the grid helper also gets the fragment's layout manager.
                recyclerView.setAdapter(new MergeAdapter(
                        new WidgetItemProvider(MainBuildFragment.this, data), gridHelper));
            }

            @Override
            public void onError(Exception e) {

            }
        }).execute(new Void[0]);
    }


    /**
     * Exactly one of the two views is visible: true shows the empty layout and hides the list,
     * false does the reverse.
     */
    public final void setEmptyVisible(boolean enable) {
        emptyLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Only the reload button registers this listener, so every click here reloads.
        loadData();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_widget_build, container, false);


        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = view.findViewById(R.id.build_widget_recycler);
        recyclerView.setLayoutManager(layoutManager);


        AppCompatButton reloadButton = view.findViewById(R.id.build_reload);
        reloadButton.setOnClickListener(this);

        emptyLayout = view.findViewById(R.id.build_empty_app_widget);


        // Runs after recyclerView, layoutManager and emptyLayout are assigned, since onFinish
        // reads them.
        loadData();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the list as it is.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
