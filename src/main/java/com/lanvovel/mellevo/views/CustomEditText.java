package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The EditText of the amount and profile fields, in the 700-weight font of the other fields.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        setFont();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    /**
     * Throws if the asset is missing.
     */
    private void setFont() {
        Typeface typeMy = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        this.setTypeface(typeMy);
    }
}
