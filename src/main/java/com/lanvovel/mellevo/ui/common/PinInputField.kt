/*
 * Takes a PIN of up to four digits from the numeric soft keyboard and shows how many have been
 * entered as four filled or empty dots, tinted red when in error. Tapping the field asks for focus
 * and the keyboard, and the keyboard's input reaches dispatchKeyEvent as key events. Each digit or
 * delete is applied by assigning value, whose setter calls the listener and redraws only when the
 * text really changes. isEditable controls whether keys change the value; isError changes only the
 * tint.
 */
package com.lanvovel.mellevo.ui.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.ImageView

import com.lanvovel.mellevo.R

import ic.android.storage.res.getResColorArgb
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.group.ext.inflateChild

class PinInputField @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  private val contentView = inflateChild(R.layout.pin_input_field)

  private var onValueChangedAction: ((String) -> Unit)? = null

  fun setOnValueChangedAction(valueChangedAction: (String) -> Unit) {
    onValueChangedAction = valueChangedAction
  }

  /**
   * The listener is called at once with the current value, e.g. "" on a new field.
   */
  fun setOnValueChangedActionAndCallAtOnce(onValueChangedAction: (String) -> Unit) {
    setOnValueChangedAction(onValueChangedAction)
    onValueChangedAction.invoke(value)
  }

  private fun invokeOnValueChangedAction(text: String) {
    onValueChangedAction?.invoke(text)
  }

  /**
   * Holds the last value that was reported, so the setter can skip assignments that change
   * nothing.
   */
  private var oldValue = ""

  /**
   * Setting "12" when the value is already "12" calls neither the listener nor updateUi.
   */
  var value = ""
    set(newValue) {
      field = newValue
      val oldValue = this.oldValue
      if (newValue == oldValue) return
      this.oldValue = newValue
      onValueChanged(oldText = oldValue, newText = newValue)
      updateUi()
    }

  private fun onValueChanged(oldText: String, newText: String) {
    invokeOnValueChangedAction(newText)
  }

  /**
   * Matches the four dot views in updateUi, so a different length needs those views changed as
   * well.
   */
  val maxLength = 4

  /**
   * When false, key events still go to super but the value stays the same.
   */
  var isEditable = true

  var isError = false
    set(value) { field = value; updateUi() }

  /**
   * Runs after the property initializers above it, so contentView and value are ready; with the
   * empty start value, updateUi draws four empty dots.
   */
  init {
    addView(contentView)
    updateUi()

    isClickable = true
    isFocusable = true
    isFocusableInTouchMode = true

    setOnClickListener {
      requestFocusAndKeyboard()
    }
  }

  /**
   * Dot n is filled when at least n digits are entered, e.g. "12" fills dots 1 and 2 and leaves 3
   * and 4 empty.
   */
  private fun updateUi() {
    contentView.findViewById<ImageView>(R.id.char1View).setImageResource(if (value.length >= 1) R.drawable.radiobutton_selected else R.drawable.radiobutton_unselected)
    contentView.findViewById<ImageView>(R.id.char2View).setImageResource(if (value.length >= 2) R.drawable.radiobutton_selected else R.drawable.radiobutton_unselected)
    contentView.findViewById<ImageView>(R.id.char3View).setImageResource(if (value.length >= 3) R.drawable.radiobutton_selected else R.drawable.radiobutton_unselected)
    contentView.findViewById<ImageView>(R.id.char4View).setImageResource(if (value.length >= 4) R.drawable.radiobutton_selected else R.drawable.radiobutton_unselected)
    val color = getResColorArgb(if (isError) R.color.errorRed else R.color.black)
    contentView.findViewById<ImageView>(R.id.char1View).setColorFilter(color)
    contentView.findViewById<ImageView>(R.id.char2View).setColorFilter(color)
    contentView.findViewById<ImageView>(R.id.char3View).setColorFilter(color)
    contentView.findViewById<ImageView>(R.id.char4View).setColorFilter(color)
  }

  override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
    // Asks the keyboard for its numeric layout with a Done action.
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
    outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
    // A dummy connection turns the number keyboard's digits and delete into key events.
    return BaseInputConnection(this, false)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (isEditable) {
      // Only key-down is handled, so one press adds or removes exactly one digit.
      if (event.action == KeyEvent.ACTION_DOWN) {
        when (event.keyCode) {
          // Digits beyond the fourth are ignored, and delete on an empty value does nothing.
          KeyEvent.KEYCODE_0 -> if (value.length < maxLength) value = value + "0"
          KeyEvent.KEYCODE_1 -> if (value.length < maxLength) value = value + "1"
          KeyEvent.KEYCODE_2 -> if (value.length < maxLength) value = value + "2"
          KeyEvent.KEYCODE_3 -> if (value.length < maxLength) value = value + "3"
          KeyEvent.KEYCODE_4 -> if (value.length < maxLength) value = value + "4"
          KeyEvent.KEYCODE_5 -> if (value.length < maxLength) value = value + "5"
          KeyEvent.KEYCODE_6 -> if (value.length < maxLength) value = value + "6"
          KeyEvent.KEYCODE_7 -> if (value.length < maxLength) value = value + "7"
          KeyEvent.KEYCODE_8 -> if (value.length < maxLength) value = value + "8"
          KeyEvent.KEYCODE_9 -> if (value.length < maxLength) value = value + "9"
          KeyEvent.KEYCODE_DEL -> if (value.isNotEmpty()) value = value.substring(0, value.length - 1)
        }
      }
    }
    // Every event is still passed to super, and its result is what this method returns.
    return super.dispatchKeyEvent(event)
  }
}
