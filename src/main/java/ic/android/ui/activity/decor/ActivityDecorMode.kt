/*
 * Models a bar's look as Solid, a color with an elevation in pixels defaulting to 0, or as
 * Transparent. Each carries isLight, which Solid derives from its color unless one is given.
 */
package ic.android.ui.activity.decor

import ic.android.graphics.util.isColorLight

sealed class ActivityDecorMode private constructor(val isLight: Boolean) {

    /**
     * @param color is argb int color
     */
    class Solid(
        val color: Int,
        isLight: Boolean = color.isColorLight,
        val elevationPx: Int = 0
    ): ActivityDecorMode(isLight)


    class Transparent(isLight: Boolean): ActivityDecorMode(isLight)


}
