/*
 * Turns a pixel size into an Android measure spec: ByContent gives UNSPECIFIED with size 0,
 * ByContainer throws, and any other size is used as EXACTLY.
 */
package ic.gui.dim.px.ext

import android.view.View
import ic.base.throwables.NotSupportedException
import ic.gui.dim.px.ByContainer
import ic.gui.dim.px.ByContent

val Int.asAndroidMeasureSpec : Int
	get() {
		if (this == ByContent) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		if (this == ByContainer) throw NotSupportedException.Runtime("Container size not specified")
		return View.MeasureSpec.makeMeasureSpec(
			this,
			View.MeasureSpec.EXACTLY
		)
	}
