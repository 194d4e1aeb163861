/*
 * Loads typefaces from the assets fonts folder, memoizing them by name in a RAM cache.
 */
package ic.android.storage.assets

import android.graphics.Typeface
import ic.android.app.getThisApp
import ic.util.cache.RamCache

private val cache = RamCache<String, Typeface?>()

private fun implGetFontFromAssetsOrNull(name: String?): Typeface? {
    val assets = getThisApp().assets
    // A name ending in .otf or .ttf, in any letter case, is loaded as given, and a failure
    // propagates. A bare name tries .ttf, then .otf, and yields null if both fail. Example: Roboto
    // tries fonts/Roboto.ttf, then fonts/Roboto.otf.
    return when {
        name?.endsWith(".otf", true) == true -> Typeface.createFromAsset(assets,  "fonts/$name")
        name?.endsWith(".ttf", true) == true -> Typeface.createFromAsset(assets,  "fonts/$name")
        else -> try {
            Typeface.createFromAsset(assets,  "fonts/$name.ttf")
        } catch (e: Exception) {
            try {
                Typeface.createFromAsset(assets, "fonts/$name.otf")
            } catch (e: Exception) {
                null
            }
        }
    }
}

fun getFontFromAssetsOrNull(name: String): Typeface? = cache.getOr(name) { implGetFontFromAssetsOrNull(name) }

fun getFontFromAssets(name: String): Typeface = getFontFromAssetsOrNull(name)!!
