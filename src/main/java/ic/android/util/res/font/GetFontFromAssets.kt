/*
 * Loads typefaces from the assets "fonts" folder and caches each one by file name, so later
 * lookups for the same name reuse the first Typeface.
 */
package ic.android.util.res.font

import android.graphics.Typeface

import ic.android.application.BaseApplication

import java.util.HashMap

private val fonts = HashMap<String, Typeface>()

fun getFontFromAssets(name: String): Typeface {
    var font = fonts[name]
    if (font == null) {
        font = Typeface.createFromAsset(BaseApplication.instance.assets, "fonts/$name")
        fonts[name] = font
    }
    return font
}
