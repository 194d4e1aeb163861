/*
 * Loads images by name from the graphics platform and keeps them in an in-memory cache, so
 * repeated requests for a name reuse the loaded Image.
 */
package ic.storage.res

import ic.base.throwables.NotExistsException
import ic.graphics.image.Image
import ic.graphics.platform.graphicsPlatform
import ic.util.cache.RamCache

private val cache = RamCache<String, Image>()

@Throws(NotExistsException::class)
fun getResImageOrThrow(name: String): Image {
    return cache.getOr(name) {
        graphicsPlatform.resources.getImageOrThrow(name)
    }
}

fun getResImage(name: String): Image {
    try {
        return getResImageOrThrow(name)
    } catch (e: NotExistsException) {
        // The checked miss becomes an unchecked RuntimeException whose message carries only the
        // image name.
        throw RuntimeException("name: $name")
    }
}
