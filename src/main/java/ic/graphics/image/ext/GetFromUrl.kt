/*
 * Companion entry point that forwards to getImageFromUrlCacheFirst and keeps the original size
 * unless a ResizeMode is given; it can throw I/O, HTTP or parse exceptions.
 */
package ic.graphics.image.ext

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.network.http.HttpException

@Throws(IoException::class, HttpException::class, UnableToParseException::class)
fun Image.Companion.getFromUrlCacheFirst(
    urlString: String,
    resizeMode: ResizeMode = ResizeMode.LeaveAsIs
) = getImageFromUrlCacheFirst(urlString, resizeMode)
