/*
 * Loads an image from a URL through two cache layers: RamCache keyed by URL plus resize mode, then
 * DirectoryCache keyed by URL alone, and only after both the server.
 */
package ic.graphics.image.fromurl

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.graphics.image.ext.copyResize
import ic.graphics.image.fromurl.impl.DirectoryCache
import ic.graphics.image.fromurl.impl.getImageFileFromServer
import ic.graphics.image.fromurl.impl.parseImageOrThrowUnableToParse
import ic.graphics.image.fromurl.impl.RamCache
import ic.graphics.image.fromurl.impl.UrlAndResizeMode
import ic.graphics.util.ResizeMode
import ic.network.http.HttpException

@Throws(IoException::class, HttpException::class, UnableToParseException::class)
fun getImageFromUrlCacheFirst(
    urlString: String,
    resizeMode: ResizeMode = ResizeMode.LeaveAsIs
): Image =
    RamCache.getOr(
        UrlAndResizeMode(urlString, resizeMode)
    ) {
        // Resizing happens after the directory lookup, so one stored file serves every resize mode
        // of the same URL.
        parseImageOrThrowUnableToParse(
            imageFile = DirectoryCache.getOr(urlString) {
                getImageFileFromServer(urlString)
            },
            urlString = urlString,
        ).copyResize(resizeMode)
    }
