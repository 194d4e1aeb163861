/*
 * Shows a fixed-length code as a horizontal row of one-character text cells and edits it from the
 * soft keyboard. Each public setter writes its backing field and then calls one update method to
 * refresh the cells. updateStructure rebuilds the cells and then reapplies dimensions, size, font
 * and value, so it must run before the other update methods can index the children. Key events
 * append or delete one character through the value setter, which filters, repaints and notifies
 * the listener with a flag that tells whether the user caused the change. A long press opens a
 * copy and paste menu.
 */
package ic.android.view.maskedcodefield

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.popup.contextmenu.ContextMenuItem
import ic.android.ui.popup.contextmenu.openContextMenu
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.text.TextView
import ic.android.util.clipboard.copyToClipboard
import ic.android.util.clipboard.getStringFromClipboard
import ic.android.util.getResId
import ic.base.throwables.WrongValue
import ic.struct.list.fromarray.ListFromArray

open class MaskedCodeField @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Number of cells; setting it rebuilds all children.
	 */
	private var maxLengthField: Int = 0
	
	var maxLength: Int
		get() = maxLengthField
		set(value) {
			maxLengthField = value
			updateStructure()
		}
	
	private var groupLengthField: Int = 1
	
	/**
	 * Used as a modulus in updateDimensions, so it must not be zero.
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
	
	private var textFontField: Typeface = Typeface.DEFAULT
	
	var textFont: Typeface
		get() = textFontField
		set(value) {
			textFontField = value
			updateTextFont()
		}
	
	private var textSizePxField: Int = 0
	
	var textSizePx: Int
		get() = textSizePxField
		set(value) {
			textSizePxField = value
			updateTextSize()
		}
	
	private var textColorField: Int = 0
	
	var textColorArgb: Int
		get() = textColorField
		set(value) {
			textColorField = value
			updateValue()
		}
	
	private var hintColorField: Int = 0
	
	var hintColor: Int
		get() = hintColorField
		set(value) {
			hintColorField = value
			updateValue()
		}
	
	private var hintPlaceholderCharacterField: String = "●"
	
	var hintPlaceholderCharacter: String
		get() = hintPlaceholderCharacterField
		set(value) {
			hintPlaceholderCharacterField = value
			updateValue()
		}
	
	private var valueField = ""
	
	var value: String
		get() = valueField
		set(value) {
			val oldValue = valueField
			// The filter gets the old and proposed values and its result is stored, so a filter
			// that returns the old value rejects the edit.
			val newValue = textFilter(oldValue, value)
			valueField = newValue
			updateValue()
			// The user-interaction flag is set by callers just before assigning and is cleared
			// here, so programmatic assignments report false.
			onValueChangedAction(oldValue, newValue, isInvokedByUserInteraction)
			isInvokedByUserInteraction = false
		}
	
	private var onValueChangedAction: (String, String, Boolean) -> Unit = { _, _, _ -> }
	
	fun setOnValueChangedAction(toCallAtOnce: Boolean = false, action: (String, String, Boolean) -> Unit) {
		onValueChangedAction = action
		// The immediate call passes the current value as both old and new, with false for user
		// interaction.
		if (toCallAtOnce) action(valueField, valueField, false)
	}
	
	var textType: TextType = TextType.LatinLettersAndDigits
	
	private var textFilter: (String, String) -> String = { _, newValue -> newValue }
	
	fun setTextFilter(textFilter: (String, String) -> String) {
		this.textFilter = textFilter
		// Reassigning the current value runs the new filter on it and notifies the listener.
		value = valueField
	}
	
	var isLocked = false
	
	// One TextView per character cell
	private fun updateStructure() {
		
		removeAllViews()
		
		if (maxLengthField > 0) {
			
			// For example, maxLength 6 gives six cells.
			for (i in 1..maxLengthField)
				addView(
					TextView(context).apply {
						gravity = Gravity.CENTER
					}
				)
			
		}
		
		// The cells must exist before these loops call getChildAt on them.
		updateDimensions()
		updateTextSize()
		updateTextFont()
		updateValue()
		
	}
	
	private fun updateDimensions() {
		
		if (maxLengthField > 0) {
			
			for (i in 0 until maxLengthField) {
				
				// The cast relies on every child being a TextView that updateStructure added.
				val textView = getChildAt(i) as TextView
				
				textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
					
					width = charWidthPxField
					height = LayoutParams.MATCH_PARENT
					
					// With groupLength 3 and six cells, only cell 3 gets the divider margin, which
					// gives two groups of three.
					leftMargin =
						if (i % groupLengthField == 0 && i != 0) groupDividerWidthPxField
						else 0
					
				}
				
			}
			
		}
		
	}
	
	private fun updateTextSize() {
		
		if (maxLengthField > 0) {
			
			for (i in 0 until maxLengthField)
				(getChildAt(i) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePxField.toFloat())
			
		}
		
	}
	
	private fun updateTextFont() {
		
		if (maxLengthField > 0) {
			
			for (i in 0 until maxLengthField)
				(getChildAt(i) as TextView).setTypeface(textFontField)
			
		}
		
	}
	
	private fun updateValue() {
		
		if (maxLengthField > 0) {
			
			for (i in 0 until maxLengthField) {
				
				val textView = getChildAt(i) as TextView
				
				// For value "12" in four cells, the cells show "1" and "2" in the text colour and
				// two placeholders in the hint colour.
				val char =
					if (i < valueField.length) {
						textView.setTextColor(textColorField)
						valueField[i].toString()
					} else {
						textView.setTextColor(hintColorField)
						hintPlaceholderCharacterField
					}
				
				textView.text = char
				
			}
			
		}
		
	}
	
	init {
		
//		Configuration
		
		orientation = HORIZONTAL
		
		isClickable = true
		
		isFocusable = true
		isClickable = true
		isFocusable = true
		isFocusableInTouchMode = true
		
		isLongClickable = true
		
		// A locked field ignores taps and does not take focus.
		setOnClickListener {
			if (! isLocked)
				requestFocusAndKeyboard()
		}
		
		setOnLongClickListener {
			
			if (! isLocked)
			openContextMenu(
				ListFromArray(
					arrayOf<ContextMenuItem>(
						object : ContextMenuItem() {
							override val text: String = getResString(R.string.copy)
							override fun onClick() { copyToClipboard(valueField) }
						},
						object : ContextMenuItem() {
							override val text: String = getResString(R.string.paste)
							override fun onClick() {
								// The clipboard text is cut to maxLength, so "1234567" in four
								// cells becomes "1234". It then goes through the setter, which
								// means the filter and the listener still run.
								var value = getStringFromClipboard() ?: ""
								if (value.length > maxLengthField) value = value.substring(0, maxLengthField)
								isInvokedByUserInteraction = true
								this@MaskedCodeField.value = value
							}
						}
					),
					true
				)
			)
			
			// Returning false leaves the long click unconsumed.
			false
			
		}
		
//		Attributes
		
		if (attrs != null) {
			
			// Attributes are written to the backing fields, so no update method runs until
			// updateStructure at the end of init. A value from XML skips the text filter and the
			// listener.
			val a = context.obtainStyledAttributes(attrs, R.styleable.MaskedCodeField)
			
			maxLengthField = a.getInteger(R.styleable.MaskedCodeField_maxLength, maxLengthField)
			groupLengthField = a.getInteger(R.styleable.MaskedCodeField_groupLength, groupLengthField)
			charWidthPxField = a.getDimensionPixelSize(R.styleable.MaskedCodeField_charWidth, charWidthPxField)
			groupDividerWidthPxField = a.getDimensionPixelSize(R.styleable.MaskedCodeField_groupDividerWidth, groupDividerWidthPxField)
			textSizePxField = a.getDimensionPixelSize(R.styleable.MaskedCodeField_textSize, textSizePxField)
			// The font is looked up by resource name and loaded only on API 26 and above.
			// Otherwise the default typeface stays.
			a.getString(R.styleable.MaskedCodeField_textFontName)?.let { name ->
				val resId = getResId("font", name)
				val font =
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) BaseApplication.instance.resources.getFont(resId)
					else null
				textFontField = font ?: textFontField
			}
			textColorField = a.getColor(R.styleable.MaskedCodeField_textColor, textColorField)
			hintColorField = a.getColor(R.styleable.MaskedCodeField_hintColor, hintColorField)
			valueField = a.getString(R.styleable.MaskedCodeField_value) ?: valueField
			hintPlaceholderCharacterField = a.getString(R.styleable.MaskedCodeField_hintPlaceholderCharacter) ?: hintPlaceholderCharacterField
			isLocked = a.getBoolean(R.styleable.MaskedCodeField_isLocked, isLocked)
			
			// Code 0 keeps the current default, and unknown codes throw.
			val textTypeCode = a.getInteger(R.styleable.MaskedCodeField_textType, 0)
			
			textType =
				when(textTypeCode) {
					0 -> textType
					1 -> TextType.LatinLettersAndDigits
					2 -> TextType.DigitsOnly
					else -> throw WrongValue.Error("textTypeCode: $textTypeCode")
				}
			
			a.recycle()
			
		}
		
//		Integrity
		
		updateStructure()
		
	}
	
	private var isInvokedByUserInteraction = false
	
	override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
		
		// The keyboard type follows textType: text for letters and digits, numeric for digits
		// only.
		outAttrs.inputType = when (textType) {
			TextType.LatinLettersAndDigits -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
			TextType.DigitsOnly -> InputType.TYPE_CLASS_NUMBER
		}
		
		outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
		
		// A dummy input connection turns committed text into key events, so typed characters
		// arrive through dispatchKeyEvent. The inputType only chooses which keyboard is shown.
		return BaseInputConnection(this, false)
		
	}
	
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		
		// Only key-down events on an unlocked field edit the value. Every event is still passed on
		// below.
		if (event.action == KeyEvent.ACTION_DOWN && ! isLocked)
			when {
				event.keyCode == KeyEvent.KEYCODE_DEL -> {
					// A delete on an empty value does nothing and does not notify the listener.
					if (value.isNotEmpty()) {
						isInvokedByUserInteraction = true
						value = value
							.dropLast(n = 1)
					}
				}
				// Other keys add a character only while there is room. The character comes from
				// event.unicodeChar and is kept only if textType.filterChar accepts it.
				value.length < maxLengthField -> {
					val charCode = event.unicodeChar
					val char = charCode.toChar()
					if (textType.filterChar(char)) {
						isInvokedByUserInteraction = true
						value += char
					}
				}
			}
		
		// The result always comes from the default handling, whether or not the key changed the
		// value.
		return super.dispatchKeyEvent(event)
		
	}
	
}
