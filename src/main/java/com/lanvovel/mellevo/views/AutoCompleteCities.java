/*
 * Delay-based autocomplete text field whose only change is to apply the museo_sans_cyrl_700 asset
 * font at the end of each constructor.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.priratro.citiesautocomplete.general.DelayAutoCompleteTextView;

public class AutoCompleteCities extends DelayAutoCompleteTextView {
    public AutoCompleteCities(Context context) {
        super(context);
        setFont();
    }

    public AutoCompleteCities(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public AutoCompleteCities(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    /**
     * Loads the font file from assets on every call; createFromAsset throws if the path is not
     * found.
     */
    private void setFont() {
        Typeface typeMy = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        this.setTypeface(typeMy);
    }

    /**
     * Only delegates to the superclass, so edit-mode behaviour is unchanged.
     */
    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
