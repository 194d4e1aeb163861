/*
 * Decodes a bitmap from an app asset and returns null when the asset cannot be opened. The stream
 * is closed after decoding.
 */
package ic.android.storage.assets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ic.android.app.getThisApp
import java.io.IOException

fun getAssetBitmapOrNull(assetFilePath: String): Bitmap? {
    val stream = try {
        getThisApp().assets.open(assetFilePath)
    } catch(e: IOException) { return null }
    return stream!!.use { BitmapFactory.decodeStream(it) }
}
