/*
 * TextViewCore subclass whose three constructors each call setFont, which does nothing, so this
 * class applies no typeface of its own.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewMuseo extends TextViewCore {

    public TextViewMuseo(Context context) {
        super(context);
        setFont();
    }

    public TextViewMuseo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public TextViewMuseo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont(){
    }
}
