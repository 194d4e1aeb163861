package ic.storage.res.impl

import ic.base.throwables.NotExistsException
import ic.graphics.image.Image

/**
 * The app's bundled images, by name.
 */
interface GraphicsResources {

	@Throws(NotExistsException::class)
	fun getImageOrThrow (name: String) : Image

}
