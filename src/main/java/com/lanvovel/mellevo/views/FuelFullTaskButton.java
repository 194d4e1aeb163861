/*
 * Image button that shows full_tank_button_hover while pressed and full_tank_button on release or
 * cancel, consuming every touch.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvovel.mellevo.R;

public class FuelFullTaskButton extends AppCompatImageView {

    public FuelFullTaskButton(Context context) {
        super(context);
    }

    public FuelFullTaskButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FuelFullTaskButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {

                setImageResource(R.mipmap.full_tank_button_hover);
                return true;
            }

            case MotionEvent.ACTION_UP: {

                setImageResource(R.mipmap.full_tank_button);
                // The click listener fires only here, on release; cancel restores the image
                // without calling it.
                callOnClick();
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {

                setImageResource(R.mipmap.full_tank_button);
                return true;
            }
        }

        // Any other action is consumed with the image unchanged.
        return true;
    }

}
