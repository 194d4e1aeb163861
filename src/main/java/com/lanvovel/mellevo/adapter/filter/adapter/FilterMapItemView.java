/*
 * Filter chip that shows one service name in a checkbox drawn with a bundled bold font; the
 * checkBox field is filled in by the FilterMapItemView_ subclass after inflation.
 */
package com.lanvovel.mellevo.adapter.filter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.lanvovel.mellevo.api.models.Service;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation;

public class FilterMapItemView extends FrameLayout {
    public FilterMapItemView(Context context) {
        super(context);
        // The typeface is loaded from assets once per view, in the constructor, and reused on
        // every bind.
        font = Typeface.createFromAsset(context.getAssets(),
                "fonts/museo_sans_cyrl_700.otf");
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    ProvideBeanNavigation provideBeanNavigation;

    CheckBox checkBox;

    private Typeface font;

    public void bind(Service service) {
        checkBox.setText(service.getName());
        checkBox.setTag(service.getName());
        checkBox.setTypeface(font);
    }

}
