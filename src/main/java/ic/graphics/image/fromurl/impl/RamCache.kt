/*
 * Holds decoded images in memory, keyed by URL and resize mode.
 */
package ic.graphics.image.fromurl.impl

import ic.graphics.image.Image

internal object RamCache : ic.util.cache.RamCache<UrlAndResizeMode, Image>()
