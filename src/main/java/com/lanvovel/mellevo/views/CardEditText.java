/*
 * Masked card-number field: the mask in tempText has 19 characters, and each typed character
 * replaces the next bullet instead of lengthening the text. A TextWatcher rebuilds the mask after
 * every edit, while focus and touch listeners keep the cursor at position 0. Only the two-argument
 * constructor, the one used by layout inflation, installs these listeners.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvovel.mellevo.R;

public class CardEditText extends AppCompatEditText {

    /**
     * Default mask of 16 bullets and 3 spaces; typed digits are written into it one bullet at a
     * time.
     */
    private String tempText = "•••• •••• •••• ••••";
    int length_before = 0;

    public void setTempText(String tempText) {
        this.tempText = tempText;
    }

    public CardEditText(Context context) {
        super(context);
        setFont();

    }

    public CardEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length_before = s.length();
                CardEditText.this.setTextColor(getResources().getColor(R.color.text_grey));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit that leaves exactly the hidden mask string adopts that string as the new
                // mask and stops.
                String tempTextClean = context.getString(R.string.hidden_password_mask);
                if(s.toString().equals(tempTextClean)){
                    tempText = tempTextClean;
                    return;
                }
                // Only length 20, one character past the 19-character mask, is merged. Example:
                // mask "12•• •••• •••• ••••" plus a typed 5 leaves value "5", and replaceFirst
                // turns the first bullet into 5. The setText re-enters this watcher at length 19,
                // which matches no branch, so the loop ends.
                if (s.length() > 19 && s.length() <= 20) {
                    String value = s.toString().replace(tempText, "");
                    tempText = tempText.replaceFirst("•", value);
                    if (!CardEditText.this.getText().toString().equals(tempText)) {
                        CardEditText.this.setText(tempText);
                    }
                }else if (s.length() < 19) {
                    tempText = tempTextClean;
                    setText(tempText);
                }

            }
        });

       // The cursor goes to 0 whether focus is gained or lost.
       this.setOnFocusChangeListener((v, hasFocus) -> {
           if(hasFocus){
               setSelection(0);
               return;
           }
            setSelection(0);
        });

       // On release the cursor is forced to 0, click listeners run and the touch is consumed;
       // other actions return false so the EditText handles them normally.
       this.setOnTouchListener((v, event) -> {
           if(event.getAction() == MotionEvent.ACTION_UP){
               setSelection(0);
               v.performClick();
               return true;
           }else{
               return false;
           }

       });
    }

    private void setFont() {
        Typeface typeMy = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        this.setTypeface(typeMy);
    }
}
