package com.lanvovel.mellevo.adapter.history.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvovel.mellevo.adapter.history.ItemHistory;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public class HistoryItemView extends LinearLayout {
    public HistoryItemView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    TextViewMuseo name;

    TextViewMuseoBold price;

    TextViewMuseoBold bonus;

    public void bind(ItemHistory item) {
        name.setText(item.getName());
        price.setText(String.valueOf(item.getPrice()));
        bonus.setText(String.valueOf(item.getBonus()));
    }
}
