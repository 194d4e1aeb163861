/*
 * Frame layout that acts as a pressable button: it takes every touch event itself, drops its
 * elevation while pressed, restores it on release or cancel, and fires the click listener only on
 * release.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.mellevo.common.log.LogKt;

/**
 * Делаем кнопку анимированой
 */

public class AnimationView extends FrameLayout {

    public AnimationView(@NonNull Context context) {
        super(context);
    }

    public AnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The log message is passed as a lambda rather than as a built string.
        LogKt.logDebug("AnimationView", null, () -> "MotionEvent: " + event.getAction());
        switch (event.getAction()) {

            // Нажатие на кнопку
            case MotionEvent.ACTION_DOWN: {
                setElevation(0);
                return true;
            }

            // Подтверждение нажатия на кнопку
            case MotionEvent.ACTION_UP: {
                setElevation(10);
                // callOnClick runs the listener directly; super.onTouchEvent is never called, so
                // the framework's own click handling never sees this release.
                callOnClick();
                return true;
            }

            // Отмена нажатия на кнопку
            case MotionEvent.ACTION_CANCEL: {
                setElevation(10);
                return true;
            }
        }

        // Moves and any other action are consumed too, so later events of the gesture keep
        // arriving here.
        return true;
    }
}
