package com.lanvovel.mellevo.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lanvovel.mellevo.R;

import ua.mellevo.common.log.LogKt;

public class AnimationViewMenu extends RelativeLayout {

    public AnimationViewMenu(Context context) {
        super(context);
    }

    public AnimationViewMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationViewMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21.
     */
    @TargetApi(21)
    public AnimationViewMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Consumes every event. Press flattens the view and shows shape_menu_bt_disable. Release
     * restores elevation 10 and the white rounded background, then calls the click listener. Cancel
     * restores the same look without calling the listener. Other actions change nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogKt.logDebug("AnimationViewMenu", null, () -> "MotionEvent: " + event.getAction());
        switch (event.getAction()) {

            // Нажатие на кнопку
            case MotionEvent.ACTION_DOWN: {
                setElevation(0);
                setBackground(getContext().getResources().getDrawable(R.drawable.shape_menu_bt_disable));
                return true;
            }

            // Подтверждение нажатия на кнопку
            case MotionEvent.ACTION_UP: {
                setElevation(10);
                setBackground(getContext().getResources().getDrawable(R.drawable.round_corners_20dp_white));
                callOnClick();
                return true;
            }

            // Отмена нажатия на кнопку
            case MotionEvent.ACTION_CANCEL: {
                setElevation(10);
                setBackground(getContext().getResources().getDrawable(R.drawable.round_corners_20dp_white));
                return true;
            }
        }

        return true;
    }
}
