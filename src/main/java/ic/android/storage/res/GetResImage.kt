/*
 * Wraps resource bitmaps as Image objects and caches the wrappers by resource id, on top of the
 * bitmap cache that getResBitmap keeps.
 */
package ic.android.storage.res

import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap
import ic.util.cache.Cache
import ic.util.cache.RamCache

private val imagesByResId: Cache<Int, Image> = RamCache()

fun getResImage(
    resId: Int,
): Image {
    return imagesByResId.getOr(resId) {
        getResBitmap(resId).let(::ImageFromAndroidBitmap)
    }
}
