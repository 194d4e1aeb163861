/*
 * EditText whose only change is to apply the museo_sans_cyrl_500 asset font in every constructor.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Делаем свой EditText для изменения шрифта
 *
 */
public class EditTextMidle extends AppCompatEditText {


    public EditTextMidle(Context context) {
        super(context);
        setFont();
    }

    public EditTextMidle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public EditTextMidle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    /**
     * Loads the _500 font file, unlike the _700 file loaded by the other text fields in this
     * package.
     */
    private void setFont() {
        Typeface typeMy = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_500.otf");
        this.setTypeface(typeMy);
    }
}
