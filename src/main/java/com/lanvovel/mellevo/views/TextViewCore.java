package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the Museo text views; each subclass sets its own typeface.
 */
public class TextViewCore extends AppCompatTextView {

    public TextViewCore(Context context) {
        super(context);
    }

    public TextViewCore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
