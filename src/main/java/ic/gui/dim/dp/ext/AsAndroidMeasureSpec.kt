/*
 * Turns a dp size into an Android measure spec: ByContent gives UNSPECIFIED with size 0,
 * ByContainer throws, and any other size is scaled to pixels as EXACTLY, so 10 dp at density 2.5
 * gives exactly 25 px.
 */
package ic.gui.dim.dp.ext

import android.view.View
import ic.base.throwables.NotSupportedException
import ic.gui.dim.dp.ByContainer
import ic.gui.dim.dp.ByContent
import ic.gui.dim.dp.screenDensityFactor

val Float.asAndroidMeasureSpec : Int
	get() {
		if (this == ByContent) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		if (this == ByContainer) throw NotSupportedException.Runtime("Container size not specified")
		return View.MeasureSpec.makeMeasureSpec(
			when (this) {
				ByContent -> Int.MIN_VALUE
				ByContainer -> Int.MAX_VALUE
				else -> (this * screenDensityFactor).toInt()
			},
			View.MeasureSpec.EXACTLY
		)
	}
