package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import unnamed.CardGridHelper;
import unnamed.CardType;
import unnamed.ErrorCodes;

public class TypeSelectListener implements View.OnClickListener {
    public final WidgetTypeActivity.TypeAdapter adapter;
    public final int kindCode;
    public final WidgetTypeActivity.TypeHolder holder;

    public TypeSelectListener(WidgetTypeActivity.TypeAdapter adapter, int kindCode, WidgetTypeActivity.TypeHolder holder) {
        this.adapter = adapter;
        this.kindCode = kindCode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The card type comes from the clicked card's kind code and is looked up twice. The
        // preview adapter and the three-column grid helper must get the same type.
        adapter.activity.previewList.setAdapter(adapter.activity.new PreviewAdapter(CardType.fromValue(ErrorCodes.toCode(kindCode)), adapter.activity.appWidget, new CardGridHelper(holder.card.getContext(), 3, adapter.activity.previewList, CardType.fromValue(ErrorCodes.toCode(kindCode)))));
        // The list's adapter is replaced before the dialog opens, so the dialog never shows the
        // previously chosen type's previews.
        adapter.activity.bottomSheetDialog.show();
    }
}
