/*
 * Top-level entry point that forwards its arguments unchanged to the loader held in
 * imageFromUrlLoader.
 */
package ic.graphics.image.loadfromurl

import ic.base.throwables.FailureException
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParse
import ic.graphics.image.Image
import ic.graphics.image.ResizeMode
import ic.network.http.HttpException
import ic.util.load.LoadMode

@Throws(
		IoException::class, HttpException::class, UnableToParse::class,
		FailureException::class, InterruptedException::class
)
fun loadImageFromUrl(
		url: String, loadMode: LoadMode, resizeMode: ResizeMode
): Image {
	// Exceptions from the loader propagate as thrown, without wrapping.
	return imageFromUrlLoader.loadImageFromUrl(url, loadMode, resizeMode)
}
