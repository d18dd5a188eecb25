/*
 * Builds the home page: a horizontally scrolling row of feature cards in random order, plus six
 * buttons whose clicks all reach one onClick switch on the view id. The card list starts from
 * every CardType value, drops four of them and is shuffled each time onCreateView runs, so the
 * order changes whenever the view is recreated. The same list is handed to both CardGridHelper and
 * CardAdapter. The buttons open a refresh confirmation, a share chooser, a dialog that copies a
 * name, the settings screen and a tutorial web page, or copy a string resource to the clipboard.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import unnamed.CardAdapter;
import unnamed.CardGridHelper;
import unnamed.CardType;
import unnamed.ClipboardHelper;

public class MainHomeFragment extends Fragment implements View.OnClickListener {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget_home, container, false);
        //          获取数据源
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // remove on it would throw UnsupportedOperationException.
        List<CardType> list = new ArrayList<>(Arrays.asList(CardType.values()));
//        移除null和end两个项目
        list.remove(CardType.NULL);
        // Besides NULL and END, the usage-stats and app-box cards are also left off the home list.
        // remove(Object) deletes only the first equal element, which is enough because values()
        // holds each constant once.
        list.remove(CardType.END);
        list.remove(CardType.CARD_USAGE_STATS);
        list.remove(CardType.APP_BOX);
        // Uses a default random source, so each view creation gets a new order.
        Collections.shuffle(list);
//          RecyclerView
        recyclerView = view.findViewById(R.id.card_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
//      设置水平滚动
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        // The grid helper and the adapter receive the same list reference, so both use the one
        // shuffled order.
        CardGridHelper gridHelper = new CardGridHelper(getContext(), 3, recyclerView, list);
        recyclerView.setAdapter(new CardAdapter(getContext(), gridHelper,list));


//        Button
        view.findViewById(R.id.button_forced_refresh).setOnClickListener(this);
        view.findViewById(R.id.button_share).setOnClickListener(this);
        view.findViewById(R.id.button_id).setOnClickListener(this);
        view.findViewById(R.id.button_settings).setOnClickListener(this);
        view.findViewById(R.id.button_tutorial).setOnClickListener(this);
        // All six buttons share this fragment as their listener, so onClick needs a case for each
        // id, and a click from an id without a case does nothing.
        view.findViewById(R.id.button_qq).setOnClickListener(this);


        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each case ends with break, so one click runs exactly one action.
        switch (v.getId()) {
            case R.id.button_forced_refresh:
                // The refresh only runs from the positive button; the negative button has a null
                // listener and simply dismisses the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                        .setTitle("强制刷新小部件")
                        .setMessage(R.string.fab_forced_refresh_summary)
                        .setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getContext is read when the button is tapped, not when the
                                // dialog was built.
                                FrameWorkWidget.refreshWidgets(getContext());
                            }
                        }).setNegativeButton("取消", null);
                dialog.show();
                break;
            case R.id.button_share:
                // ACTION_SEND with type text/plain carries the subject and body as extras;
                // createChooser makes the system show the app picker every time instead of reusing
                // a default app.
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_SUBJECT, "会话微件");
                textIntent.putExtra(Intent.EXTRA_TEXT, "🥳会话微件-桌面小部件集合\n下载地址：https://www.coolapk.com/apk/com.example.raccoon.dialogwidget");
                startActivity(Intent.createChooser(textIntent, "会话微件"));
                LitePal.deleteAll(SystemLog.class);
                break;
            case R.id.button_id:
                // Only a positive button is set and the dialog is cancelable, so back or a tap
                // outside closes it without copying.
                AlertDialog.Builder id = new AlertDialog.Builder(getContext())
                        .setCancelable(true)
                        .setTitle("关注微信公众号")
                        .setMessage("关注「会话微件」微信公众号，在这里可以解答你的问题、如何更好使用会话微件和参与节假日的抽奖活动。")
                        .setPositiveButton("复制微信公众号", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClipboardHelper.copyToClipboard(getContext(), "会话微件");
                                FrameWorkWidget.showToast(getContext(), "已复制会话微件公众号的名称");
                            }
                        });
                id.show();
                break;
            // The braces keep context and settingsIntent local to this case. getContext returns
            // null once the fragment is detached, and the launch goes through that Context with
            // FLAG_ACTIVITY_NEW_TASK set.
            case R.id.button_settings: {
                Context context = getContext();
                Intent settingsIntent = new Intent(context, SettingsActivity.class);
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settingsIntent);
                break;
            }
            case R.id.button_tutorial:
                // The toast is shown before the browser intent starts; startActivity throws
                // ActivityNotFoundException if no installed app can view the Uri.
                FrameWorkWidget.showToast(getContext(), "关注微信公众号「会话微件」获取更多教程");
                Intent tutorial = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mp.weixin.qq.com/s/exampleArticle"));
                startActivity(tutorial);
                break;
            case R.id.button_qq:
                // The copied text comes from the R.string.QQ resource, and the toast follows the
                // copy.
                ClipboardHelper.copyToClipboard(getContext(), getResources().getString(R.string.QQ));
                FrameWorkWidget.showToast(getContext(), "成功复制开发者 QQ 号");
                break;
        }
    }


}
