/*
 * Function forms of this Activity's screenSizePx and screenSizeDp properties.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun Activity.getScreenSizePx(): Int32Vector2 = screenSizePx

fun Activity.getScreenSizeDp(): Float32Vector2 = screenSizeDp
