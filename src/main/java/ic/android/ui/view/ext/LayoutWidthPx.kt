/*
 * Gets and sets a view's width in pixels, where Int.MAX_VALUE means filling the parent and
 * Int.MIN_VALUE means wrapping content. How filling is stored depends on the parent. In a
 * horizontal LinearLayout it becomes a weight, and in a horizontally scrolling RecyclerView it
 * becomes the parent's measured width. Everywhere else it becomes MATCH_PARENT.
 */
package ic.android.ui.view.ext

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//todo проверить может для иных типов LayoutParams тоже нужно
var View.layoutWidthPx: Int
get() {
val layoutParams = layoutParams!!
val width = layoutParams.width
return when {
width == ViewGroup.LayoutParams.MATCH_PARENT -> {
Int.MAX_VALUE
}
width == ViewGroup.LayoutParams.WRAP_CONTENT -> {
Int.MIN_VALUE
}
// A nonzero weight counts as filling only along a horizontal parent. The cast throws if the parent
// is not a LinearLayout.
layoutParams is LinearLayout.LayoutParams && layoutParams.weight != 0f -> {
(parent as LinearLayout).run {
when (orientation) {
LinearLayout.HORIZONTAL -> Int.MAX_VALUE
else -> width
}
}
}
else -> {
width
}
}
}
set(layoutWidth) = setLayoutWidth(
layoutWidth = layoutWidth
, weight = 1f
)

// Int.MAX_VALUE means "fill the parent", Int.MIN_VALUE means "wrap content"
fun View.setLayoutWidth(layoutWidth: Int, weight: Float) {
val layoutParams = layoutParams ?: return
if (layoutParams is LinearLayout.LayoutParams) {
if ((parent as LinearLayout?)?.orientation == LinearLayout.HORIZONTAL) {
val newWidth: Int
val newWeight: Float
when (layoutWidth) {
Int.MIN_VALUE -> {
newWidth = ViewGroup.LayoutParams.WRAP_CONTENT
newWeight = 0f
}
// Example: MAX_VALUE with weight 1 stores width 0 and weight 1, so the view shares the leftover
// space by weight. Fixed and wrapped widths reset the weight to 0.
Int.MAX_VALUE -> {
newWidth = 0
newWeight = weight
}
else -> {
newWidth = layoutWidth
newWeight = 0f
}
}
if (newWidth == layoutParams.width && newWeight == layoutParams.weight) return
layoutParams.width = newWidth
layoutParams.weight = newWeight
this.layoutParams = layoutParams
return
}
}
if (layoutParams is RecyclerView.LayoutParams) {
val parent = parent
if (parent is RecyclerView) {
val layoutManager = parent.layoutManager
if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
// Match parent is not supported along the scroll axis, so the parent's measured width is used
val newWidth = when (layoutWidth) {
Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
// measuredWidth stays 0 until the RecyclerView has been measured.
Int.MAX_VALUE -> parent.measuredWidth
else -> layoutWidth
}
if (newWidth == layoutParams.width) return
layoutParams.width = newWidth
this.layoutParams = layoutParams
return
}
}
}
// This generic path leaves any existing LinearLayout weight as it was.
val newWidth = when (layoutWidth) {
Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
else -> layoutWidth
}
if (newWidth != layoutParams.width) {
layoutParams.width = newWidth
this.layoutParams = layoutParams
}
}
