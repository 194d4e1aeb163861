/*
 * Decodes drawable resources into bitmaps and keeps them in two in-memory caches, one keyed by
 * resource id and one by resource name. A lookup by name first resolves the id through
 * getResIdOrThrowNotExists and then goes through getResBitmap. A bitmap reached by name therefore
 * lands in both caches. A failed name lookup surfaces as NotExistsException, or as null from the
 * OrNull variant.
 */
package ic.android.storage.res

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ic.android.app.getThisApp
import ic.base.throwables.NotExistsException
import ic.util.cache.Cache
import ic.util.cache.RamCache
import utils.ResourcesType

private val bitmapsByResId: Cache<Int, Bitmap> = RamCache()
private val bitmapsByName: Cache<String, Bitmap> = RamCache()

fun getResBitmap(
    resId: Int,
): Bitmap {
    return bitmapsByResId.getOr(resId) {
        BitmapFactory.decodeResource(
            getThisApp().resources,
            resId
        )
    }
}

@Throws(NotExistsException::class)
fun getResBitmapOrThrow(
    resName: String,
): Bitmap {
    return bitmapsByName.getOr(resName) {
        try {
            getResBitmap(
                getResIdOrThrowNotExists(
                    type = ResourcesType.DRAWABLE.type,
                    resName = resName
                )
            )
        } catch (_: Exception) {
            // Any failure here, whether the name is unknown or decoding throws, is reported as the
            // same NotExistsException.
            throw NotExistsException
        }
    }
}

fun getResBitmapOrNull(resName: String): Bitmap? {
    try {
        return getResBitmapOrThrow(resName)
    } catch (_: NotExistsException) {
        return null
    }
}
