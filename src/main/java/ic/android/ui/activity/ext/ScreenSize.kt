/*
 * Reads the default display's real size in pixels, which does not subtract the system decorations,
 * and converts it to dp by dividing each axis by screenDensityFactor. For example, with a factor
 * of 2.5, 1080 px becomes 432 dp. Each read queries the display anew and returns a constant
 * vector.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.graphics.Point

import ic.android.system.screenDensityFactor
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

val Activity.screenSizePx: Int32Vector2 get() {
    val screenSize = Point()
    windowManager.defaultDisplay.getRealSize(screenSize)
    return ConstantInt32Vector2(x = screenSize.x, y = screenSize.y)
}

val Activity.screenSizeDp: Float32Vector2 get() {
    val screenSize = Point()
    windowManager.defaultDisplay.getRealSize(screenSize)
    return ConstantFloat32Vector2(
        x = screenSize.x.toFloat() / screenDensityFactor,
        y = screenSize.y.toFloat() / screenDensityFactor,
    )
}
