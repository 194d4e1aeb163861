/*
 * Applies the colour as a tint filter on the image, or removes the filter for null.
 */
package ic.android.ui.view.image.ext

import android.widget.ImageView

fun ImageView.setTintColor(tintColorArgb: Int?) {
	if (tintColorArgb == null) {
		clearColorFilter()
	} else {
		setColorFilter(tintColorArgb)
	}
}
