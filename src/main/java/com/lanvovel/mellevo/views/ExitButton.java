/*
 * Image button that shows exit_press while pressed and login otherwise, consuming every touch and
 * firing the click listener only on release.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvovel.mellevo.R;

import ua.mellevo.common.log.LogKt;

public class ExitButton extends AppCompatImageView {

    public ExitButton(Context context) {
        super(context);
    }

    public ExitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        LogKt.logDebug("ExitButton", null, () -> "MotionEvent: " + event.getAction());
        switch (event.getAction()) {

            // Нажатие на кнопку
            case MotionEvent.ACTION_DOWN: {

                setImageResource(R.mipmap.exit_press);
                return true;
            }

            // Подтверждение нажатия на кнопку
            case MotionEvent.ACTION_UP: {

                // The login image is restored before the listener runs, so the listener sees the
                // normal look.
                setImageResource(R.mipmap.login);
                callOnClick();
                return true;
            }

            // Отмена нажатия на кнопку
            case MotionEvent.ACTION_CANCEL: {

                setImageResource(R.mipmap.login);
                return true;
            }
        }

        // Moves and any other action are consumed without changing the image.
        return true;
    }
}
