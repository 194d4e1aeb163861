/*
 * Image button that consumes every touch: press flattens it and shows shape_exit_bt, and release
 * sets elevation 5, switches to shape_exit_bt_disable and fires the click listener.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvovel.mellevo.R;

import ua.mellevo.common.log.LogKt;

public class CloseButton extends AppCompatImageView {

    public CloseButton(Context context) {
        super(context);
    }

    public CloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts true and is never changed by this class, so isMove always returns true.
     */
    private boolean move = true;
    public boolean isMove(){
        return move;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        LogKt.logDebug("CloseButton", null, () -> "MotionEvent: " + event.getAction());
        // Only DOWN and UP are handled; cancel and every other action are consumed with no change
        // of look or elevation.
        switch (event.getAction()) {

            // Нажатие на кнопку
            case MotionEvent.ACTION_DOWN: {

                setElevation(0);
                setBackground(getContext().getResources().getDrawable(R.drawable.shape_exit_bt));
                return true;
            }

            // Подтверждение нажатия на кнопку
            case MotionEvent.ACTION_UP: {

                setElevation(5);
                setBackground(getContext().getResources().getDrawable(R.drawable.shape_exit_bt_disable));
                callOnClick();
                return true;
            }
        }

        return true;
    }


}
