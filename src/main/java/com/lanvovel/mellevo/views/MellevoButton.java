/*
 * Button that loads its font from assets in every constructor and handles touches itself. Pressing
 * lowers its elevation to 2, and lifting raises it to 8 and fires the click listener through
 * callOnClick. onTouchEvent never calls the superclass, so the platform's own pressed-state and
 * click handling never run.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import ua.mellevo.common.log.LogKt;

public class MellevoButton extends AppCompatButton {


    private boolean move = true;

    public MellevoButton(Context context) {
        super(context);
        setFont();
    }

    public MellevoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public MellevoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    public boolean isMove() {
        return move;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogKt.logDebug("MellevoButton", null, ()-> "MotionEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setElevation(2);
                break;
            case MotionEvent.ACTION_UP:
                setElevation(8);
                callOnClick();
                break;
        }
        // Always claiming the event keeps the ACTION_UP coming after a DOWN, so the click is
        // raised here rather than by the superclass.
        return true;
    }

    private void setFont() {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        this.setTypeface(font);
    }
}
