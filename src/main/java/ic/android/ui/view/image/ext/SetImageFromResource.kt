/*
 * Shows a resource image without resetting the view's remembered URL.
 */
package ic.android.ui.view.image.ext

import android.widget.ImageView

fun ImageView.setImageFromResource(resId: Int) {
	setImageResource(resId)
}
