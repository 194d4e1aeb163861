/*
 * Shows a fixed row of bullet cells for entering a short code from the soft keyboard, and keeps
 * the typed characters in a string instead of showing them. Layout attributes fill the backing
 * fields. Then updateStructure builds one child TextView per allowed character and applies width,
 * grouping margins, size, font and colors. Each property setter writes its field and reruns only
 * the update it affects. Key presses reach dispatchKeyEvent, which edits value, and the value
 * setter recolors the cells and calls the change action.
 */
package ic.android.view.secretcodefield

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.text.TextView
import ic.android.util.res.font.getFontFromAssets
import ic.base.throwables.WrongValue

class SecretCodeField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When true, dispatchKeyEvent ignores every key, so value can then change only through its
     * setter.
     */
    var isLocked = false


    private var maxLengthField: Int = 0
    /**
     * Setting this rebuilds all children, because the number of cells follows it; the other
     * setters only restyle the existing cells.
     */
    var maxLength: Int
        get() = maxLengthField
        set(value) {
            maxLengthField = value
            updateStructure()
        }


    private var groupLengthField: Int = 1
    /**
     * Cell i gets the divider margin when i is a nonzero multiple of this, so the value must be
     * nonzero whenever updateDimensions runs with cells present.
     */
    var groupLength: Int
        get() = groupLengthField
        set(value) {
            groupLengthField = value
            updateDimensions()
        }


    private var charWidthPxField: Int = 0
    var charWidthPx: Int
        get() = charWidthPxField
        set(value) {
            charWidthPxField = value
            updateDimensions()
        }


    private var groupDividerWidthPxField: Int = 0
    var groupDividerWidthPx: Int
        get() = groupDividerWidthPxField
        set(value) {
            groupDividerWidthPxField = value
            updateDimensions()
        }


    private var textSizePxField: Int = 0
    var textSizePx: Int
        get() = textSizePxField
        set(value) {
            textSizePxField = value
            updateTextSize()
        }


    private var textFontField: Typeface = Typeface.DEFAULT
    var textFont: Typeface
        get() = textFontField
        set(value) {
            textFontField = value
            updateTextFont()
        }


    private var textColorField: Int = 0
    var textColor: Int
        get() = textColorField
        set(value) {
            textColorField = value
            updateColors()
        }


    private var hintColorField: Int = 0
    var hintColor: Int
        get() = hintColorField
        set(value) {
            hintColorField = value
            updateColors()
        }


    private var valueField: String = ""
    /**
     * The setter does not trim to maxLength or check textType, and it calls the change action even
     * when the new string equals the old one; only typed input is limited, by dispatchKeyEvent.
     */
    var value: String
        get() = valueField
        set(value) {
            val oldValue = this.valueField
            this.valueField = value
            updateColors()
            onValueChangedAction(oldValue, value)
        }


    /**
     * Called with the new value as receiver and the old value as argument.
     */
    private var onValueChangedAction:
        String.(String) -> Unit = { }



    var textType: TextType = TextType.LatinLettersAndDigits





    init {
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        isLongClickable = true
        setOnClickListener { requestFocusAndKeyboard() }
        setOnLongClickListener { false }

        // Values go into the backing fields rather than through the setters, because the setters
        // call update functions that cast children which only exist after updateStructure runs at
        // the end. For the same reason, a value set in the layout does not trigger the change
        // action.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SecretCodeField
            )
            maxLengthField = typedArray.getInteger(
                R.styleable.SecretCodeField_maxLength, maxLengthField
            )
            groupLengthField = typedArray.getInteger(
                R.styleable.SecretCodeField_groupLength, groupLengthField
            )
            charWidthPxField = typedArray.getDimensionPixelSize(
                R.styleable.SecretCodeField_charWidth, charWidthPxField
            )
            groupDividerWidthPxField = typedArray.getDimensionPixelSize(
                R.styleable.SecretCodeField_groupDividerWidth, groupDividerWidthPxField
            )
            textSizePxField = typedArray.getDimensionPixelSize(
                R.styleable.SecretCodeField_textSize, textSizePxField
            )
            typedArray.getString(
                R.styleable.SecretCodeField_textFont
            )?.let {
                textFontField = getFontFromAssets(it)
            }
            textColorField = typedArray.getColor(
                R.styleable.SecretCodeField_textColor, textColorField
            )
            hintColorField = typedArray.getColor(
                R.styleable.SecretCodeField_hintColor, hintColorField
            )
            valueField = typedArray.getString(
                R.styleable.SecretCodeField_value
            ) ?: valueField

            // 0 means the text type is not specified in the layout
            when (val textTypeCode = typedArray.getInteger(
                R.styleable.SecretCodeField_textType,
                0
            )) {
                0 -> Unit
                1 ->
                    textType = TextType.LatinLettersAndDigits
                2 ->
                    textType = TextType.DigitsOnly
                else -> throw WrongValue.Error(
                    "textTypeCode: $textTypeCode"
                )
            }

            typedArray.recycle()
        }
        updateStructure()
    }

    private fun updateStructure() {
        // Old cells are discarded so the child count always equals maxLengthField, which every
        // update loop relies on when it casts getChildAt(i).
        removeAllViews()
        if (maxLengthField > 0) {
            var i = 0
            do {
                addView(TextView(context).apply {
                    gravity = Gravity.CENTER
                    // Every cell shows the same bullet, so typed characters are never drawn and
                    // are signalled only by color in updateColors.
                    text = "\u2022"
                })
                i++
            } while (i < maxLengthField)
        }
        // Children added by addView get LinearLayout.LayoutParams by default, which
        // updateDimensions casts and edits.
        updateDimensions()
        updateTextSize()
        updateTextFont()
        updateColors()
    }

    private fun updateDimensions() {
        if (maxLengthField > 0) {
            var i = 0
            do {
                with(getChildAt(i) as TextView) {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        width = charWidthPxField
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        // With groupLength 3 and maxLength 6, only cell 3 gets the divider, so the
                        // row reads as two groups of three; cell 0 never gets a margin.
                        leftMargin =
                            if (
                                i % groupLengthField == 0
                                && i != 0
                            )
                                groupDividerWidthPxField else 0
                    }
                }
                i++
            } while (i < maxLengthField)
        }
    }

    private fun updateTextSize() {
        if (maxLengthField > 0) {
            var i = 0
            do {
                (getChildAt(i) as TextView)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textSizePxField.toFloat()
                    )
                i++
            } while (i < maxLengthField)
        }
    }

    private fun updateTextFont() {
        if (maxLengthField > 0) {
            var i = 0
            do {
                (getChildAt(i) as TextView).typeface = textFontField
                i++
            } while (i < maxLengthField)
        }
    }

    private fun updateColors() {
        // Cells below value.length use textColor and the rest use hintColor. For example, value
        // "12" in a four-cell field colors cells 0 and 1 as text and cells 2 and 3 as hints.
        if (maxLengthField > 0) {
            var i = 0
            do {
                (getChildAt(i) as TextView).setTextColor(
                    if (i < valueField.length) textColorField else hintColorField
                )
                i++
            } while (i < maxLengthField)
        }
    }



    /**
     * When toCallAtOnce is true, the action runs at once with the current value as both receiver
     * and old value.
     */
    fun setOnValueChangedAction(
        toCallAtOnce: Boolean = false,
        action: String.(oldValue: String) -> Unit
    ) {
        onValueChangedAction = action
        if (toCallAtOnce) {
            valueField.action(valueField)
        }
    }






    override fun onCreateInputConnection(
        outAttrs: EditorInfo
    ): InputConnection? {
        // Only the keyboard type follows textType; dispatchKeyEvent still filters each character
        // through filterChar.
        outAttrs.inputType = when (textType) {
            TextType.LatinLettersAndDigits ->
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            TextType.DigitsOnly ->
                InputType.TYPE_CLASS_NUMBER
        }
        outAttrs.imeOptions =
            EditorInfo.IME_ACTION_DONE
        // A dummy input connection turns committed text into key events, so text is read in
        // dispatchKeyEvent.
        return BaseInputConnection(this, false)
    }

    override fun dispatchKeyEvent(
        event: KeyEvent
    ): Boolean {
        // Only key-down events edit the value, so each press changes it once, and the event is
        // passed to super either way.
        if (event.action == KeyEvent.ACTION_DOWN && !isLocked) {
            when {
                // Delete is checked first, so it still works when the value is full, and it does
                // nothing on an empty value.
                event.keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (value.isNotEmpty())
                        value = value.dropLast(1)
                }
                value.length < maxLengthField -> {
                    // Keys that produce no character give unicodeChar 0, which both text types
                    // reject, so such keys leave value unchanged.
                    val charValue = event.unicodeChar.toChar()
                    if (textType.filterChar(charValue))
                        value += charValue
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }


}
