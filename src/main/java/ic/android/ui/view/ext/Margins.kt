/*
 * Bottom margin in pixels. Views without margin-capable params read 0 and ignore writes, and any
 * other write always reassigns layoutParams.
 */
package ic.android.ui.view.ext

import android.view.View
import android.view.ViewGroup

var View.bottomMarginPx: Int
get() = when (val layoutParams = layoutParams) {
is ViewGroup.MarginLayoutParams -> layoutParams.bottomMargin
else -> 0
}
set(value) {
when (val layoutParams = layoutParams) {
is ViewGroup.MarginLayoutParams -> {
layoutParams.bottomMargin = value
this.layoutParams = layoutParams
}
}
}
