/*
 * Measures a view with explicit sizes. An Int overload and a Float overload each convert both
 * values to measure specs.
 */
package ic.android.ui.view.ext

import android.view.View

import ic.android.ui.view.funs.layoutParamToDp
import ic.android.ui.view.funs.layoutParamToPx
import ic.gui.dim.dp.ext.asAndroidMeasureSpec
import ic.gui.dim.px.ext.asAndroidMeasureSpec

/**
 * Defaults are derived from layoutParams, so leaving out an argument needs params to be set.
 */
fun View.measureInPx(
width: Int = layoutParamToPx(
layoutParams.width
)
, height: Int = layoutParamToPx(
layoutParams.height
)
): Unit = measure(
width.asAndroidMeasureSpec
, height.asAndroidMeasureSpec
)

fun View.measure(
width: Float = layoutParamToDp(
layoutParams.width
)
, height: Float = layoutParamToDp(
layoutParams.height
)
): Unit = measure(
width.asAndroidMeasureSpec
, height.asAndroidMeasureSpec
)
