/*
 * Builds an oval drawable that is outlined but not filled, with stroke width thicknessPx and
 * opaque white as the default colour.
 */
package ic.android.ui.drawable

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

fun RingDrawable(thicknessPx: Int, colorArgb: Int = 0xFFFFFFFF.toInt()): ShapeDrawable =
	ShapeDrawable(OvalShape()).apply {
		paint.color = colorArgb
		paint.strokeWidth = thicknessPx.toFloat()
		paint.style = Paint.Style.STROKE
	}
