/*
 * Installs TextWatchers on an EditText that either rewrite each edit through a filter or report
 * each change to a callback. Each installer stores its watcher in a view tag, so calling it again
 * removes the previous watcher instead of stacking another one. The two kinds use separate tags
 * and can be active together. Both watchers remember the last text they saw and react only when
 * the new text differs from it.
 */
package ic.android.ui.view.edittext.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ic.base.R


fun EditText.setTextFilter(textFilter: (String, String) -> String) {
    // This is null on the first call, when no filter watcher has been stored under this tag yet.
    val watcher = getTag(R.id.editTextFilterWatcher) as? TextWatcher
    if (watcher != null) {
        removeTextChangedListener(watcher)
    }

    val textChangedListener = object : TextWatcher {

        // Seeded with the text present at install time, so the first edit is compared against it.
        private var oldValue: String = text.toString()
        private var valueChangedProgrammatically: Boolean = false

        override fun afterTextChanged(s: Editable?) {
            val newValue = s.toString()

            if (newValue != oldValue) {
                val filteredNewValue = textFilter(oldValue, newValue)

                if (filteredNewValue != newValue) {
                    // selectionEnd still points into the unfiltered text, so shifting it by the
                    // change in length keeps the cursor after the same typed characters. For
                    // example, a cursor at 5 in a 5-character text filtered down to 3 characters
                    // moves to 3. A cursor at 1 with the same filter gives -2, which is clamped to
                    // 0.
                    val newCursorOffset = selectionEnd + (filteredNewValue.length - newValue.length)
                    // Keep the cursor inside the filtered text
                    val newCursorPosition = when {
                        newCursorOffset < 0 -> 0
                        newCursorOffset > filteredNewValue.length -> filteredNewValue.length
                        else -> newCursorOffset
                    }
                    setText(filteredNewValue)
                    setSelection(newCursorPosition)
                    // The filtered text is recorded here so the next edit is compared against what
                    // is actually shown.
                    oldValue = filteredNewValue
                } else {
                    oldValue = newValue
                }
            }

            valueChangedProgrammatically = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    addTextChangedListener(textChangedListener)
    setTag(R.id.editTextFilterWatcher, textChangedListener)
}


fun EditText.setOnValueChangedAction(
        toCallAtOnce: Boolean = false,
        valueChangedAction: (oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit
) {
        val watcher = getTag(R.id.editTextValueChangedWatcher) as? TextWatcher
        if (watcher != null) {
            removeTextChangedListener(watcher)
        }

        val textChangedListener = object : TextWatcher {

            private var oldValue: String = text.toString()

            override fun afterTextChanged(s: Editable?) {
                val newValue = s.toString()
                if (newValue != oldValue) {
                    // The by-user flag is always true here; only the immediate call at install
                    // time passes false.
                    valueChangedAction(oldValue, newValue, true)
                    oldValue = newValue
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        addTextChangedListener(textChangedListener)
        setTag(R.id.editTextValueChangedWatcher, textChangedListener)


        if (toCallAtOnce) {
            // Runs after the watcher is registered and passes the current text as both the old and
            // the new value.
            valueChangedAction(text.toString(), text.toString(), false)
        }

}
