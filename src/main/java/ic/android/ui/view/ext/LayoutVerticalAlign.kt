/*
 * Vertical counterpart of the horizontal alignment extension. It maps placement to and from top,
 * center and bottom. Frame and linear params use the vertical gravity bits, and relative params
 * use the ALIGN_PARENT_TOP, CENTER_VERTICAL and ALIGN_PARENT_BOTTOM rules. Other params types read
 * as center and are never written. A null layoutParams makes the getter throw and the setter do
 * nothing.
 */
package ic.android.ui.view.ext

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.align.top

var View.layoutVerticalAlign: Float
get() {
return when (val layoutParams = layoutParams!!) {
is FrameLayout.LayoutParams -> {
when (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
Gravity.TOP -> ic.gui.align.top
Gravity.BOTTOM -> ic.gui.align.bottom
else -> center
}
}
is LinearLayout.LayoutParams -> {
when (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
Gravity.TOP -> ic.gui.align.top
Gravity.BOTTOM -> ic.gui.align.bottom
else -> center
}
}
is RelativeLayout.LayoutParams -> {
when {
// Top wins when both parent-edge rules are set.
layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 -> ic.gui.align.top
layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 -> ic.gui.align.bottom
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
// Keep the horizontal part of the gravity, replace the vertical one
val newGravity = when {
// The kept mask includes RELATIVE_LAYOUT_DIRECTION, so START and END stay layout-direction
// relative. Example: gravity START|BOTTOM set to top keeps START's bits and replaces BOTTOM (0x50)
// with TOP (0x30).
value == ic.gui.align.top -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.TOP
value == ic.gui.align.bottom -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.BOTTOM
else -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.CENTER_VERTICAL
}
// When the gravity is unchanged, the reassignment and its relayout request are skipped.
if (newGravity != layoutParams.gravity) {
layoutParams.gravity = newGravity
this.layoutParams = layoutParams
}
}
is LinearLayout.LayoutParams -> {
val newGravity = when {
value == ic.gui.align.top -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.TOP
value == ic.gui.align.bottom -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.BOTTOM
else -> (layoutParams.gravity and (Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.RELATIVE_LAYOUT_DIRECTION)) or Gravity.CENTER_VERTICAL
}
if (newGravity != layoutParams.gravity) {
layoutParams.gravity = newGravity
this.layoutParams = layoutParams
}
}
is RelativeLayout.LayoutParams -> {
when {
// Any value other than exactly top or bottom falls to the centering branch. Each branch clears the
// two other rules.
value == ic.gui.align.top -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = RelativeLayout.TRUE
layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = 0
layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
}
value == ic.gui.align.bottom -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = 0
layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = RelativeLayout.TRUE
}
else -> {
layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = RelativeLayout.TRUE
layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
}
}
// Relative params are reassigned on every write, even when the rules already matched.
this.layoutParams = layoutParams
}
}
}
