/*
 * Default loader that fetches only straight from the network. With RemoteOnly it reads the URL
 * through ImageIO and wraps the resulting BufferedImage. CacheOnly throws Timeout, and the two
 * cache/remote mixed modes throw NotImplementedYet.
 */
package ic.graphics.image.loadfromurl

import ic.base.throwables.IoException
import ic.base.throwables.NotImplementedYet
import ic.base.throwables.Timeout
import ic.graphics.image.Image
import ic.graphics.image.ImageFromBufferedImage
import ic.graphics.image.ResizeMode
import ic.network.http.HttpException
import ic.util.load.LoadMode

import java.io.IOException
import java.net.URL

import javax.imageio.ImageIO

object DefaultImageFromUrlLoader: ImageFromUrlLoader() {

	@Throws(IoException::class, Timeout::class, HttpException::class)
	override fun loadImageFromUrl(url: String, loadMode: LoadMode, resizeMode: ResizeMode): Image {
		return when (loadMode) {
			is LoadMode.CacheFirst -> throw NotImplementedYet()
			is LoadMode.CacheOnly -> throw Timeout
			is LoadMode.RemoteFirst -> throw NotImplementedYet()
			is LoadMode.RemoteOnly -> {
				try {
					val bufferedImage = ImageIO.read(URL(url))
					ImageFromBufferedImage(bufferedImage)
				} catch (e: IOException) {
					// Wraps the JDK IOException in the library's IoException, so callers only see
					// the checked types declared here.
					throw IoException(e)
				}
			}
		}
	}

}
