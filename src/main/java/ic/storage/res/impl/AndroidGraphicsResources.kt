package ic.storage.res.impl

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ic.android.app.thisApp
import ic.base.throwables.NotExistsException
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap

/**
 * Images are the app's drawable resources, found by their resource name.
 */
object AndroidGraphicsResources : GraphicsResources {

	@SuppressLint("DiscouragedApi")
	@Throws(NotExistsException::class)
	override fun getImageOrThrow (name: String) : Image {
		val resources = thisApp.resources
		val id = resources.getIdentifier(name, "drawable", thisApp.packageName)
		if (id == 0) throw NotExistsException
		val drawable = ContextCompat.getDrawable(thisApp, id) ?: throw NotExistsException
		// as a bitmap: the views show images through asAndroidBitmap
		return ImageFromAndroidBitmap(drawable.toBitmap())
	}

}
