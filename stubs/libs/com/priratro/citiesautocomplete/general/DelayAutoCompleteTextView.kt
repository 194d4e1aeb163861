/*
 * Stand-in of the citiesautocomplete library's text field (no registry here serves the library): an
 * AutoCompleteTextView that filters only after typing has paused.
 */
package com.priratro.citiesautocomplete.general

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

open class DelayAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle,
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())

    private var pendingFilter: Runnable? = null

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        pendingFilter?.let(handler::removeCallbacks)
        val filter = Runnable { super.performFiltering(text, keyCode) }
        pendingFilter = filter
        handler.postDelayed(filter, 750)
    }
}
