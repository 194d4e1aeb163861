/*
 * Phone field shown as a grey "+38 " prefix followed by a bullet mask; each typed character fills
 * the next bullet rather than lengthening the text. A focus listener redraws prefix and mask after
 * a short delay, and a TextWatcher merges each new character into tempText. Only the two-argument
 * constructor installs these listeners.
 */
package com.lanvovel.mellevo.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvovel.mellevo.R;

public class PhoneEditText extends AppCompatEditText {

    /**
     * Mask of 10 bullets and 3 spaces; with the 4-character prefix the full text is 17 characters.
     */
    private String tempText = "••• ••• •• ••";
    int length_before = 0;

    public void setTempText(String tempText) {
        this.tempText = tempText;
    }

    public PhoneEditText(Context context) {
        super(context);
        setFont();
    }

    public PhoneEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Runs 100 ms later on both gaining and losing focus, rewriting the text from
                // prefix and mask and moving the cursor to the end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Html.fromHtml colours only the prefix #dadada; the mask takes the view's
                        // own text colour.
                        PhoneEditText.this.setText(Html.fromHtml("<font color=#dadada>+38 </font>" + tempText));
                        Selection.setSelection(PhoneEditText.this.getText(), PhoneEditText.this.getText().length());
                    }
                }, 100);
            }
        });

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length_before = s.length();
                PhoneEditText.this.setTextColor(getResources().getColor(R.color.text_grey));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length 18, one character past prefix plus mask, is merged. Example: "+38
                // 0•• ••• •• ••" plus a typed 6 leaves value "6", which replaces the first bullet.
                // The setText brings the length back to 17, so the re-entered watcher does
                // nothing; deletions are left as typed.
                if (s.length() > 17 && s.length() < 19) {
                    String value = s.toString().replace("+38 " + tempText, "");
                    tempText = tempText.replaceFirst("•", value);
                    if (!PhoneEditText.this.getText().toString().equals("+38 " + tempText)) {
                        PhoneEditText.this.setText(Html.fromHtml("<font color=#dadada>+38 </font>" + tempText));
                    }
                }
            }
        });
    }

    private void setFont() {
        Typeface typeMy = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        this.setTypeface(typeMy);
    }
}
