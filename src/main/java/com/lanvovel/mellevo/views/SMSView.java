/*
 * Edit text for short codes that draws itself: the background is removed, and onDraw lays out one
 * slot per allowed character. Each typed or masked character is centred in its slot, and a hint
 * glyph fills each empty slot. Constructors build a normal and an error color list, then init
 * reads maxLength, mask, hint and colors, blocks the copy/paste action mode and wraps click
 * handling. The error flag from setError switches hint and text colors to the error palette on the
 * next draw, and masked text is kept in a builder resized to the text length.
 */
package com.lanvovel.mellevo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.lanvovel.mellevo.R;

public class SMSView extends AppCompatEditText {

    /**
     * Needed to read android:maxLength straight from the AttributeSet in init.
     */
    private static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * When true, onDraw paints the text and hint glyphs with the error colors instead of the
     * normal ones.
     */
    public boolean error;

    /**
     * init multiplies this by the display density, so it holds pixels afterwards; a negative value
     * makes onDraw leave gaps one slot wide.
     */
    float mSpace = 24; //24 dp by default, space between the lines
    /**
     * Slot width, recomputed on every draw from the current view width.
     */
    float mCharSize = 0.f;
    /**
     * init replaces this with mMaxLength, so it sets how many slots onDraw draws.
     */
    float mNumChars = 6;
    /**
     * Unlike mSpace and mLineStroke, this is not scaled by density, so it is raw pixels.
     */
    float mLineSpacing = 8; //height of the text from our lines
    /**
     * init replaces this with android:maxLength, or with 4 when there are no attributes or the
     * attribute is absent.
     */
    private int mMaxLength = 6;
    /**
     * Caller's listener, run by the wrapper installed in init after the cursor moves to the end.
     */
    private View.OnClickListener mClickListener;
    /**
     * Appended once per typed character in place of the real text; null means the real text is
     * drawn.
     */
    protected String mMask = null;
    protected StringBuilder mMaskChars = null;
    /**
     * Read from styleable index 2 and drawn in every empty slot.
     */
    protected String mSingleCharHint = null;
    private float mLineStroke = 0.5f; //0.5dp by default
    /**
     * Copy of the text paint used for underlines and hint glyphs; its color is reset for every
     * slot.
     */
    private Paint mLinesPaint;

    public SMSView(Context context) {
        super(context);

        // Three entries, one per state in mStates, all the same color, so focus alone does not
        // change the normal line color unless attributes supply another list.
        int[] colors = new int[]{
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2)
        };

        int[] colorsError = new int[]{
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2)
        };

        mColors = colors;
        mColorsError = colorsError;
        // mStates is declared further down but is already set here, because field initializers run
        // right after super() and before this body.
        mColorStates = new ColorStateList(mStates, mColors);
        mColorStatesError = new ColorStateList(mStates, mColorsError);
        init(context, null);
        setFont();
    }

    int[][] mStates = new int[][] {
            new int[]{android.R.attr.state_selected}, // selected
            new int[]{android.R.attr.state_focused}, // focused
            new int[]{-android.R.attr.state_focused}, // not focused
    };

    int[] mColors, mColorsError;

    ColorStateList mColorStates, mColorStatesError;

    /**
     * Returns the color of the first mStates entry the given states match, or gray if none match.
     */
    private int getColorForState(int... selected) {
        return mColorStates.getColorForState(selected, Color.GRAY);
    }

    private int getColorForStateError(int... selected) {
        return mColorStatesError.getColorForState(selected, Color.GRAY);
    }

    /**
     * When focused, the focused color is overridden by the selected color if next is true. onDraw
     * passes true for the slot right after the last typed character, so that slot can stand out.
     */
    private void updateColorForLines(boolean next){
        if(isFocused()) {
            mLinesPaint.setColor(getColorForState(android.R.attr.state_focused));
            if(next)
                mLinesPaint.setColor(getColorForState(android.R.attr.state_selected));
        } else {
            mLinesPaint.setColor(getColorForState(-android.R.attr.state_focused));
        }
    }

    /**
     * Same choice as updateColorForLines but from the error list, which attribute colors never
     * replace.
     */
    private void updateColorForLinesError(boolean next){
        if(isFocused()) {
            mLinesPaint.setColor(getColorForStateError(android.R.attr.state_focused));
            if(next)
                mLinesPaint.setColor(getColorForStateError(android.R.attr.state_selected));
        } else {
            mLinesPaint.setColor(getColorForStateError(-android.R.attr.state_focused));
        }
    }

    private void init(Context context, AttributeSet attrs){
        // Removes the background so only the drawn slots show.
        setBackgroundResource(0);
        // Converts the dp defaults to pixels; each constructor calls init once, so the fields are
        // scaled once. With density 2, mSpace becomes 48.
        float multi = context.getResources().getDisplayMetrics().density;
        mSpace *= multi;
        mLineStroke = multi * mLineStroke;
        // A separate paint, so changing the stroke or color for lines leaves the text paint alone.
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mLineStroke);

        mMaxLength = attrs != null ? attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 4) : 4;
        mNumChars = mMaxLength;

        //Disable copy paste
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            // Returning false stops the selection action mode from starting, so no copy/paste menu
            // appears.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // Registered through super because this class's setOnClickListener only stores the
        // listener, so every click first moves the cursor to the end.
        super.setOnClickListener(view -> {
            setSelection(getText().length());
            if(mClickListener != null) {
                mClickListener.onClick(view);
            }
        });

        // Values are read by raw index into R.styleable.SMSEditText: 0 is the mask, 1 the line
        // colors and 2 the hint.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SMSEditText, 0, 0);
        try {
            mSingleCharHint = t.getString(2);
            mMask = t.getString(0);
            // A styled color list replaces only the normal list; the error list keeps its built-in
            // colors.
            ColorStateList states = t.getColorStateList(1);
            if(states != null) {
                mColorStates = states;
            }
        } finally {
            t.recycle();
        }

        // Password input types get a one-character default mask when no mask was given.
        if(((getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) && TextUtils.isEmpty(mMask)) {
            mMask = "\u25CF";
        }
        else if (((getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) == InputType.TYPE_NUMBER_VARIATION_PASSWORD) && TextUtils.isEmpty(mMask)) {
            mMask = "\u25CF";
        }

        if (!TextUtils.isEmpty(mMask)) {
            mMaskChars = getMaskChars();
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Stored rather than registered so it runs through the wrapper set in init.
        this.mClickListener = l;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Keeps the copy/paste blocker from init from being replaced; init reaches the real method
        // through super.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    public SMSView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int[] colors = new int[]{
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2)
        };

        int[] colorsError = new int[]{
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2)
        };

        mColors = colors;
        mColorsError = colorsError;
        mColorStates = new ColorStateList(mStates, mColors);
        mColorStatesError = new ColorStateList(mStates, mColorsError);
        init(context, attrs);
        setFont();
    }

    public SMSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int[] colors = new int[]{
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2),
                getResources().getColor(R.color.grey_2)
        };

        int[] colorsError = new int[]{
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2),
                getResources().getColor(R.color.lipstick2)
        };

        mColors = colors;
        mColorsError = colorsError;
        mColorStates = new ColorStateList(mStates, mColors);
        mColorStatesError = new ColorStateList(mStates, mColorsError);
        init(context, attrs);
        setFont();
    }

    private void setFont(){
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/museo_sans_cyrl_700.otf");
        font.isBold();
        this.setTypeface(font);
    }

    /**
     * Allocates width arrays on every draw, hence the suppressed lint warning.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Either the mask builder or the real text, kept at the same length as the text by
        // getMaskChars.
        CharSequence s = getFullText();
        int textLength = s.length();
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(s, 0, textLength, textWidths);

        float[] textWidthsHint = null;
        float textHintWidth = 0;
        if (mSingleCharHint != null) {
            textWidthsHint = new float[mSingleCharHint.length()];
            getPaint().getTextWidths(mSingleCharHint, textWidthsHint);
            // This recolors the text paint, which also draws the typed characters below, so typed
            // text turns to the error color too whenever a hint is set.
            if (!error){
                getPaint().setColor(getResources().getColor(R.color.text_grey_light_74));
            }
            else {
                getPaint().setColor(getResources().getColor(R.color.lipstick2));
            }
            // Total hint width, used to centre the hint in each slot.
            for (float i : textWidthsHint) {
                textHintWidth += i;
            }
        }

        int startX;
        int bottom;
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        // Example: width 300 and four slots. With mSpace 48 this gives (300 - 48*3) / 4 = 39 px
        // per slot; with a negative mSpace it gives 300 / 7 ≈ 42.9 px, with gaps of the same
        // width.
        if (mSpace < 0) {
            mCharSize = (availableWidth / (mNumChars * 2 - 1));
        } else {
            mCharSize = (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars;
        }

        startX = getPaddingLeft();
        bottom = getHeight() - getPaddingBottom();
        // The hint baseline sits half a bottom padding above the content bottom, apart from the
        // typed-text baseline at bottom - mLineSpacing.
        float textBottom = getHeight() - getPaddingBottom() * 1.5f;

        for (int i = 0; i < mNumChars; i++) {
            // Reset for each slot because the hint branch below recolors mLinesPaint.
            mLinesPaint.setColor(getResources().getColor(R.color.tran));
            canvas.drawLine(startX, bottom, startX + mCharSize, bottom, mLinesPaint);
            float middle = startX + mCharSize / 2;
            // Checks the real text length; s has the same length, so textWidths[i] exists here.
            if (getText().length() > i) {
                canvas.drawText(s, i, i + 1, middle - textWidths[i] / 2, bottom - mLineSpacing, getPaint());
            } else if (mSingleCharHint != null) {
                // i == textLength is true only for the first empty slot.
                if (!error)
                    updateColorForLines(i == textLength);
                else
                    updateColorForLinesError(i == textLength);
                canvas.drawText(mSingleCharHint, middle - textHintWidth / 2, textBottom, mLinesPaint);
            }

            // Moves to the next slot, past the slot and then a gap of one slot width or mSpace.
            if (mSpace < 0) {
                startX += mCharSize * 2;
            } else {
                startX += mCharSize + mSpace;
            }
        }
    }

    public void setError(boolean error) {
        // Only stores the flag; the new colors appear when the view next redraws.
        this.error = error;
    }

    private CharSequence getFullText() {
        if (mMask == null) {
            return getText();
        } else {
            return getMaskChars();
        }
    }

    /**
     * Reuses one builder, adding a mask per missing character or trimming one char at a time until
     * the lengths match. For example, text length 2 with a builder of length 4 takes two
     * deletions.
     */
    private StringBuilder getMaskChars() {
        if (mMaskChars == null) {
            mMaskChars = new StringBuilder();
        }
        int textLength = getText().length();
        while (mMaskChars.length() != textLength) {
            if (mMaskChars.length() < textLength) {
                mMaskChars.append(mMask);
            } else {
                mMaskChars.deleteCharAt(mMaskChars.length() - 1);
            }
        }
        return mMaskChars;
    }
}
