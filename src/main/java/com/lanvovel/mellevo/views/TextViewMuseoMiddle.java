/*
 * TextViewCore subclass that loads museo_sans_cyrl_500.otf from the app assets after each of its
 * three constructors and sets it as the typeface. Any typeface set by the superclass or by layout
 * attributes is replaced.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewMuseoMiddle extends TextViewCore {

    public TextViewMuseoMiddle(Context context) {
        super(context);
        setFont();
    }

    public TextViewMuseoMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public TextViewMuseoMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont(){
        // Each view instance loads a new Typeface from the asset; nothing here caches it.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_500.otf");
        this.setTypeface(font);
    }
}
