/*
 * Shows a horizontal row of bullet cells, one for each allowed character, and builds a code from
 * typed keys; typed positions are told apart from empty ones only by color. Setting maxLength
 * rebuilds the child views. The size, font and color helpers each walk children 0 until maxLength
 * and cast them to TextView, so they rely on updateStructure having run for the current maxLength.
 * Key presses reach dispatchKeyEvent, which edits value, and the value setter recolors the cells
 * and then calls the registered change action with the old and new strings. In init, XML
 * attributes go straight into backing fields, and one updateStructure call at the end applies them
 * all.
 */
package ic.android.ui.view.secretcodefield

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

import ic.android.storage.assets.getFontFromAssetsOrNull
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.text.TextView
import ic.base.R
import ic.base.throwables.WrongValueException

class SecretCodeField @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When true, dispatchKeyEvent leaves value alone, but assigning value in code still works and
     * still notifies.
     */
    var isLocked = false


    private var maxLengthField = 0

    var maxLength: Int

        get() = maxLengthField

        set(new) {
            // The current value is not trimmed here. For example, shrinking from 6 to 4 rebuilds
            // four cells and leaves a six-character value in place.
            maxLengthField = new
            updateStructure()
        }


    /**
     * This field and the two below are only set from XML attributes in init.
     */
    private var charWidthPxField = 0

    /**
     * A divider margin goes before each cell whose index is a multiple of this, except cell 0.
     */
    private var groupLengthField = 1

    private var groupDividerWidthPxField = 0

    // no setters


    private var textSizePxField = 0

    private var textFontField: Typeface = Typeface.DEFAULT

    private var textColorField = 0

    private var hintColorField = 0


    // setters are below, after onValueChangedAction


    private var valueField = ""

    var value: String

        get() = valueField

        set(new) {
            // The action fires even when the new value equals the old one, and only after the
            // cells have been recolored.
            val old = this.valueField
            this.valueField = new
            updateColors()
            onValueChangedAction(old, new)
        }


    /**
     * A no-op default lets the value setter call it before any action is registered.
     */
    private var onValueChangedAction = {_: String, _: String ->}

    /**
     * Replaces any earlier action. With toCallAtOnce, the new action runs right away and gets the
     * current value as both old and new.
     */
    fun setOnValueChangedAction (toCallAtOnce: Boolean = false, action: (oldValue: String, newValue: String) -> Unit) {
        onValueChangedAction = action
        if (toCallAtOnce) onValueChangedAction(value, value)
    }


    var textType: TextType = TextType.LatinLettersAndDigits


    /**
     * The input type set here decides which soft keyboard appears: letters and digits with the
     * password variation (which also turns off suggestions), or a numeric pad. A dummy
     * InputConnection turns committed text into key events, so typed keys arrive through
     * dispatchKeyEvent.
     */
    override fun onCreateInputConnection (outAttrs: EditorInfo): InputConnection? {
        outAttrs.inputType = when (val textType = textType) {
            TextType.LatinLettersAndDigits -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            TextType.DigitsOnly -> InputType.TYPE_CLASS_NUMBER
        }
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        return BaseInputConnection(this, false)
    }

    override fun dispatchKeyEvent (event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled, so a press changes value once and not again on release.
        // Every accepted edit goes through the value setter, so each character recolors the cells
        // and notifies.
        if (event.action == KeyEvent.ACTION_DOWN && ! isLocked) {
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete on an empty value does nothing.
                if (value.length > 0) value = value.substring(0, value.length - 1)
            } else {
                if (value.length < maxLength) {
                    val char = event.unicodeChar.toChar()
                    if (textType.filterChar(char)) {
                        value += char
                    }
                }
            }
        }

        // The event is always passed on, so the return value is whatever the superclass reports.
        return super.dispatchKeyEvent(event)
    }


    private fun updateStructure () {
        // Children are rebuilt from scratch, so the four update calls below must reapply every
        // cell setting.
        removeAllViews()
        for (char in 0 until maxLength) {
            addView(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    text = "\u2022"
                }
            )
        }
        updateDimensions()
        updateTextSize()
        updateTextFont()
        updateColors()
    }


    private fun updateDimensions () {
        for (char in 0 until maxLength) {
            val textView = getChildAt(char) as TextView
            // This reuses the LinearLayout.LayoutParams that addView assigned. For example, with
            // groupLength 3 and maxLength 6, only cell 3 gets the divider, which gives two groups
            // of three.
            textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
                width = charWidthPxField
                height = ViewGroup.LayoutParams.MATCH_PARENT
                leftMargin =
                    if (char % groupLengthField == 0 && char != 0) groupDividerWidthPxField
                    else 0
            }
        }
    }

    private fun updateTextSize () {
        for (char in 0 until maxLength) {
            val textView = getChildAt(char) as TextView
            // Pixel units match getDimensionPixelSize in init, so no second scaling happens.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePxField.toFloat())
        }
    }

    var textFont: Typeface
        get() = textFontField
        set(new) {
            textFontField = new
            updateTextFont()
        }

    private fun updateTextFont () {
        for (char in 0 until maxLength) {
            val textView = getChildAt(char) as TextView
            textView.typeface = textFontField
        }
    }

    var textColor: Int
        get() = textColorField
        set(new) {
            textColorField = new
            updateColors()
        }

    var hintColor: Int
        get() = hintColorField
        set(new) {
            hintColorField = new
            updateColors()
        }

    private fun updateColors () {
        for (char in 0 until maxLength) {
            val textView = getChildAt(char) as TextView
            // For example, with value "12" and maxLength 4, cells 0 and 1 get textColor and cells
            // 2 and 3 get hintColor.
            textView.setTextColor(if (char < value.length) textColorField else hintColorField)
        }
    }


    init {

        orientation = HORIZONTAL

        isClickable = true

        isFocusable = true

        isFocusableInTouchMode = true

        isLongClickable = true

        setOnClickListener {
            // Tapping focuses the field and shows the keyboard. The long-click listener returns
            // true, which consumes long presses.
            requestFocusAndKeyboard()
        }

        setOnLongClickListener {
            true
        }

        // Missing attributes keep the defaults above. Writing the fields directly means no update
        // helper or change action runs here; the value read from XML is not reported to any
        // action.
        if (attrs != null) with(context.obtainStyledAttributes(attrs, R.styleable.SecretCodeField)) {
            maxLengthField =
                getInteger(R.styleable.SecretCodeField_maxLength, maxLengthField)
            groupLengthField =
                getInteger(R.styleable.SecretCodeField_groupLength, groupLengthField)
            charWidthPxField =
                getDimensionPixelSize(R.styleable.SecretCodeField_scf_charWidth, charWidthPxField)
            groupDividerWidthPxField =
                getDimensionPixelSize(R.styleable.SecretCodeField_groupDividerWidth, groupDividerWidthPxField)
            textSizePxField =
                getDimensionPixelSize(R.styleable.SecretCodeField_scf_textSize, textSizePxField)
            getString(R.styleable.SecretCodeField_textFont)?.let {
                textFontField = getFontFromAssetsOrNull(it)!!
            }
            textColorField =
                getColor(R.styleable.SecretCodeField_textColor, textColorField)
            hintColorField =
                getColor(R.styleable.SecretCodeField_hintColor, hintColorField)
            valueField =
                getString(R.styleable.SecretCodeField_value) ?: valueField
            textType =
                when (val textTypeCode = getInteger(R.styleable.SecretCodeField_textType, 0)) {
                    0 -> textType
                    1 -> TextType.LatinLettersAndDigits
                    2 -> TextType.DigitsOnly
                    else -> throw WrongValueException.Error("textTypeCode: $textTypeCode")
                }
            recycle()
        }

        updateStructure()

    }

}
