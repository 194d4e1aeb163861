/*
 * Shows a bitmap, or transparent for null, without changing the remembered URL.
 */
package ic.android.ui.view.image.ext

import android.graphics.Bitmap
import android.widget.ImageView

import ic.base.R

fun ImageView.setImage(bitmap: Bitmap?) {
	if (bitmap == null) {
		setImageResource(R.color.transparent)
	} else {
		setImageBitmap(bitmap)
	}
}
