/*
 * Maps a view's horizontal placement in its parent to and from the ic.gui.align values left,
 * center and right. Frame and linear params store it in the horizontal gravity bits, and relative
 * params store it in the ALIGN_PARENT_LEFT, CENTER_HORIZONTAL and ALIGN_PARENT_RIGHT rules. Other
 * params types read as center and are never written. A write reassigns layoutParams so that the
 * view requests a new layout.
 */
package ic.android.ui.view.ext

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import ic.gui.align.center
import ic.gui.align.left
import ic.gui.align.right

var View.layoutHorizontalAlign: Float
get() {
// The getter needs layoutParams to be set and throws on null, while the setter does nothing on
// null.
return when (val layoutParams = layoutParams!!) {
is FrameLayout.LayoutParams -> {
when (layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
Gravity.LEFT -> ic.gui.align.left
Gravity.RIGHT -> ic.gui.align.right
else -> center
}
}
is LinearLayout.LayoutParams -> {
when (layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
Gravity.LEFT -> ic.gui.align.left
Gravity.RIGHT -> ic.gui.align.right
else -> center
}
}
is RelativeLayout.LayoutParams -> {
when {
// Left is checked first, so params that have both parent-edge rules read as left.
layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0 -> ic.gui.align.left
layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0 -> ic.gui.align.right
else -> center
}
}
else -> center
}
}
set(value) {
when (val layoutParams = layoutParams) {
null -> Unit
is FrameLayout.LayoutParams -> {
// Keep the vertical part of the gravity, replace the horizontal one
val newGravity = when {
// Example: gravity TOP|LEFT (0x33) set to right gives (0x33 and 0x70) or 0x05 = 0x35, so TOP
// survives.
value == ic.gui.align.left -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.LEFT
value == ic.gui.align.right -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.RIGHT
else -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.CENTER_HORIZONTAL
}
// Reassigning only on change avoids a needless relayout request.
if (newGravity != layoutParams.gravity) {
layoutParams.gravity = newGravity
this.layoutParams = layoutParams
}
}
is LinearLayout.LayoutParams -> {
val newGravity = when {
value == ic.gui.align.left -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.LEFT
value == ic.gui.align.right -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.RIGHT
else -> (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.CENTER_HORIZONTAL
}
if (newGravity != layoutParams.gravity) {
layoutParams.gravity = newGravity
this.layoutParams = layoutParams
}
}
is RelativeLayout.LayoutParams -> {
// Exact float equality picks the branch, so any value other than left or right centers the view.
// Each branch clears the other two rules, so only one rule holds.
when {
value == ic.gui.align.left -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = RelativeLayout.TRUE
layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
}
value == ic.gui.align.right -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE
}
else -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = RelativeLayout.TRUE
layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
}
}
this.layoutParams = layoutParams
}
}
}
