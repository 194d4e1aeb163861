/*
 * Displays an Image according to its concrete kind: null clears the view, a bitmap is set
 * directly, and a drawable is set and started if animatable; any other kind leaves the view
 * unchanged.
 */
package ic.android.ui.view.image.ext

import android.graphics.drawable.Animatable
import android.widget.ImageView

import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap
import ic.graphics.image.ImageFromAndroidDrawable

fun ImageView.setImage(image: Image?) {
	when (image) {
		null -> clearImage()
		is ImageFromAndroidBitmap -> setImageBitmap(image.androidBitmap)
		is ImageFromAndroidDrawable -> {
			val drawable = image.androidDrawable
			setImageDrawable(drawable)
			if (drawable is Animatable) drawable.start()
		}
	}
}
