/*
 * Shows transparent and forgets the view's URL, so the same URL reloads later.
 */
package ic.android.ui.view.image.ext

import android.widget.ImageView

import ic.base.R

fun ImageView.clearImage() {
	alreadySetImageUrls.set(this, null)
	setImageResource(R.color.transparent)
}
