/*
 * Lets the user pick a widget type for the AppWidget passed in the starting intent, showing the
 * types as a two-column card grid that a toolbar search filters. initView checks the widget and
 * builds the grid and a bottom-sheet preview list, and loadData then calls search. search stores
 * the keyword and subscribes loadObservable to loadObserver, which builds the type list on an IO
 * thread and hands it to the main thread, where it replaces typeList and TypeAdapter reads it.
 * With an invalid widget only an error dialog is shown and typeAdapter stays null.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.R;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AndroidSchedulers;
import unnamed.BitmapHelper;
import unnamed.CardGridHelper;
import unnamed.CardType;
import unnamed.ColorHelper;
import unnamed.Disposable;
import unnamed.ErrorCodes;
import unnamed.AlertController;
import unnamed.AlertDialogBuilder;
import unnamed.Emitter;
import unnamed.Logger;
import unnamed.Observable;
import unnamed.ObservableCreate;
import unnamed.ObservableOnSubscribe;
import unnamed.Observer;
import unnamed.Schedulers;

public class WidgetTypeActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Read from the starting intent in initView; null when the extra is missing.
     */
    public AppWidget appWidget;
    /**
     * Type ids shown in the grid, one per row. It starts empty, so the grid has no rows until the
     * first load finishes, and loadObservable replaces it whole rather than editing it.
     */
    public List<Integer> typeList = new ArrayList<>(0);
    public RecyclerView previewList;
    public TypeAdapter typeAdapter;
    /**
     * Created in initView and holds previewList.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Read by loadObserver on the IO thread instead of being passed in; an empty value means every
     * type is listed.
     */
    public String searchKeyword = "";

    /**
     * The keyword is stored before subscribing because loadObserver reads this field. Each call
     * subscribes again, so the list is rebuilt from scratch for the current keyword.
     */
    public final void search(String keyword) {
        this.searchKeyword = keyword;
        loadObserver.subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(loadObservable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_type_selector;
    }

    @Override
    public int getToolbarId() {
        return R.id.widget_type_selector_toolbar;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public void loadData() {
        // An invalid widget left initView early, with no grid to load.
        if (typeAdapter != null) search("");
    }

    @Override
    public void initView() {
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // appWidget is checked first, so getAppWidgetId is never called on null; either failure
        // shows the dialog instead of the grid.
        if (appWidget == null || !FrameWorkWidget.isValid(this, appWidget.getAppWidgetId())) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertController.AlertParams params = builder.params;
            params.mTitle = "错误提示";
            params.mMessage = "该微件无效，无法进行编辑！";
            builder.setNegativeButton("退出");
            builder.show();
            // Returning here leaves typeAdapter, bottomSheetDialog and previewList null.
            return;
        }
        toolbar.setOnMenuItemClickListener(this);
        RecyclerView listView = findViewById(R.id.base_recyclerview_id);
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        typeAdapter = new TypeAdapter();
        listView.setAdapter(typeAdapter);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.NoAnimBottomSheetDialog);
        View content = View.inflate(this, R.layout.dialog_widget_preview, null);
        bottomSheetDialog.setContentView(content);
        // Looked up inside the sheet's content rather than the activity, because both layouts use
        // the id base_recyclerview_id.
        previewList = content.findViewById(R.id.base_recyclerview_id);
        previewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_type_select, menu);
        // The search item's action view is a SearchView. Enabling its submit button shows the go
        // button, which is restyled below.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSubmitButtonEnabled(true);
        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false keeps SearchView's default close behaviour.
                return false;
            }
        });
        searchText.setTextColor(getResources().getColor(R.color.white));
        searchText.setHintTextColor(getResources().getColor(R.color.white));
        searchText.setHint("输入关键字");
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH comes from the soft keyboard's search key and IME_NULL from
                // Enter on a hardware keyboard. Returning true consumes the action, and the go
                // button below calls search with the same text, so either way submits.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setColorFilter(getResources().getColor(R.color.white));
        ImageView go = searchView.findViewById(R.id.search_go_btn);

        go.setImageResource(R.drawable.ic_baseline_search_white_24);
        go.setColorFilter(getResources().getColor(R.color.white));
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });
        ((ImageView) searchView.findViewById(R.id.search_button)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.white));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds a new type list on an IO thread and hands it on through onNext. The observer puts it
     * in place of typeList and refreshes the grid on the main thread, where the adapter reads it.
     */
    public final Observable<Object> loadObserver = new ObservableCreate<>(new ObservableOnSubscribe<Object>() {

        @Override
        public void subscribe(Emitter<Object> emitter) {
            // A new list, so each search replaces the previous results rather than appending
            // to them, and the shown list is never changed off the main thread.
            List<Integer> found = new ArrayList<>();
            // With no keyword, every id is mapped through getTypeId and results of -1 are skipped.
            // For example, ids whose type ids are 3, -1 and 5 give [3, 5].
            if (TextUtils.isEmpty(searchKeyword)) {
                for (int id : ErrorCodes.getAllIds()) {
                    int typeId = ErrorCodes.getTypeId(id);
                    if (typeId != -1) found.add(typeId);
                }
                emitter.onNext(found);
                emitter.onComplete();
                // Returning keeps the keyword branch from emitting a second list.
                return;
            }
            List<CardType> cardTypes = new ArrayList<>(Arrays.asList(CardType.values()));
            // Drops the first CardType constant, so it never appears in search results.
            cardTypes.remove(0);
            // keep every type whose label contains the keyword, without duplicates
            for (CardType cardType : cardTypes) {
                int typeId = cardType.id;
                // String.contains is case-sensitive. found.contains keeps each type id once
                // even if several labels match.
                if (cardType.label.contains(searchKeyword) && !found.contains(typeId)) {
                    found.add(typeId);
                }
            }

            // An empty list is still emitted when nothing matches, which empties the grid.
            emitter.onNext(found);
            emitter.onComplete();
        }
    });

    /**
     * Runs on the main thread because of observeOn in search, and logs the current thread name at
     * each step.
     */
    public final Observer<Object> loadObservable = new Observer<Object>() {
        @Override
        public void onSubscribe(Disposable d) {
            Logger.log(Thread.currentThread().getName());
        }

        @Override
        public void onNext(Object o) {
            Logger.log(Thread.currentThread().getName());
            // The cast matches what loadObserver emits, which is always a List of type ids.
            typeList = (List<Integer>) o;
            typeAdapter.notifyDataSetChanged();

        }

        @Override
        public void onError(Throwable e) {
            // Only the thread name is logged here, so after a failed load typeList keeps its
            // previous contents.
            Logger.log(Thread.currentThread().getName());

        }

        @Override
        public void onComplete() {
            Logger.log(Thread.currentThread().getName());
            // Refreshes the grid a second time after the one in onNext.
            typeAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the click as not handled here.
        return false;
    }


    /**
     * Row count and contents come from typeList. After loadObservable swaps the list and calls
     * notifyDataSetChanged, the grid shows the new results.
     */
    public class TypeAdapter extends RecyclerView.Adapter {
        public final WidgetTypeActivity activity = WidgetTypeActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the grid supplies layout parameters when the row is
            // attached.
            return new TypeHolder(View.inflate(parent.getContext(), R.layout.item_widget_type, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TypeHolder typeHolder = (TypeHolder) holder;
            int type = typeList.get(position);
            int kindCode = 1;
            // Uses the first code whose type equals this row's type. If none matches, kindCode
            // stays 1, and the name, icon and color come from that code.
            for (int code : ErrorCodes.getAllIds()) {
                if (ErrorCodes.getTypeId(code) == type) {
                    kindCode = code;
                    break;
                }
            }
            typeHolder.labelView.setText(ErrorCodes.getName(kindCode));
            typeHolder.iconView.setImageResource(ErrorCodes.getIconRes(kindCode));
            typeHolder.card.setCardBackgroundColor(ColorHelper.resolveColor(WidgetTypeActivity.this, ErrorCodes.getColor(kindCode)));
            typeHolder.card.setOnClickListener(new TypeSelectListener(this, kindCode, typeHolder));
        }

        @Override
        public int getItemCount() {
            return typeList.size();
        }

    }

    /**
     * Holds the card, icon and label views of one type cell, found once so that binding does not
     * look them up again.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView iconView;
        public TextView labelView;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.item_type_card);
            iconView = itemView.findViewById(R.id.item_type_icon);
            labelView = itemView.findViewById(R.id.item_type_label);
        }
    }

    /**
     * Each row takes its title from items and its live view from gridHelper by position.
     */
    public class PreviewAdapter extends RecyclerView.Adapter {
        public final WidgetTypeActivity activity = WidgetTypeActivity.this;
        public List<CardType> items;
        public CardGridHelper gridHelper;
        public AppWidget appWidget;

        public PreviewAdapter(List<CardType> items, AppWidget widget, CardGridHelper gridHelper) {
            super();
            this.items = items;
            this.appWidget = widget;
            this.gridHelper = gridHelper;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PreviewHolder(View.inflate(parent.getContext(), R.layout.item_widget_preview, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewHolder previewHolder = (PreviewHolder) holder;
            final CardType cardType = items.get(position);
            previewHolder.titleView.setText(cardType.label);
            // Each bind sets a preview bitmap built by BitmapHelper and a WidgetSaveListener for
            // this row's card type.
            previewHolder.previewImage.setImageBitmap(BitmapHelper.createPreview(previewHolder.previewImage.getContext()));
            previewHolder.actionButton.setOnClickListener(new WidgetSaveListener(this, cardType));
            View view = gridHelper.getView(position);
            if (view != null) {
                ViewGroup group = (ViewGroup) view;
                // detach the preview from its previous holder before reusing it
                if (group.getParent() != null) {
                    ((ViewGroup) group.getParent()).removeView(group);
                }

                // A View can have only one parent, so addView would throw if the group were still
                // attached elsewhere. removeAllViews clears any preview a recycled holder was
                // still showing.
                previewHolder.callback.removeAllViews();
                previewHolder.callback.addView(group);
                // The button text is cleared once the preview is in place. Until gridHelper has a
                // view for this position, the row shows a loading label, which a later bind
                // replaces.
                previewHolder.actionButton.setText("");
            } else
                previewHolder.actionButton.setText("预览图加载中...");
        }


        @Override
        public int getItemCount() {
            // The row count comes from gridHelper.count rather than from items.size.
            return gridHelper.count;
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }
    }

    /**
     * callback is the container that receives the view supplied by gridHelper.
     */
    public class PreviewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView previewImage;
        public Button actionButton;
        public LinearLayout callback;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_preview_title);
            previewImage = itemView.findViewById(R.id.item_preview_image);
            actionButton = itemView.findViewById(R.id.item_preview_action);
            callback = itemView.findViewById(R.id.item_preview_callback);
        }
    }


}
