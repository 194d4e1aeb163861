/*
 * Checkbox whose background drawable follows its checked state: checked shows
 * filter_map_deselected, unchecked shows filter_map_selected.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanvovel.mellevo.R;

public class FilterMapCheckbox extends AppCompatCheckBox {

    public FilterMapCheckbox(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean value) {

        if(value == true){
            setBackgroundResource(R.drawable.filter_map_deselected);
            // Padding is set after the background because setBackgroundResource can replace
            // padding with the drawable's own.
            setPadding(20, 20, 20, 20);
        }else{
            setBackgroundResource(R.drawable.filter_map_selected);
            setPadding(20, 20, 20, 20);
        }

        super.setChecked(value);
    }
}
