package ic.android.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

import ic.android.app.getThisApp

/**
 * Draws the drawable resource (vector or bitmap) into a new bitmap of its intrinsic size; null if
 * there is no such drawable or it has no size.
 */
fun getDrawableAsBitmap(resId: Int): Bitmap? {
	val drawable = ContextCompat.getDrawable(getThisApp(), resId) ?: return null
	val width = drawable.intrinsicWidth
	val height = drawable.intrinsicHeight
	if (width <= 0 || height <= 0) return null
	val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	drawable.setBounds(0, 0, width, height)
	drawable.draw(Canvas(bitmap))
	return bitmap
}
