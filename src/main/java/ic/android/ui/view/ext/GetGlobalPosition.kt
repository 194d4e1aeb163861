/*
 * Function forms of the view's global position properties, for callers that want calls.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.base.vectors.int32rect2.Int32Rect2

fun View.getGlobalBoundingRectPx(): Int32Rect2 = globalBoundingRectPx

fun View.getGlobalXWithoutTranslationInPx(): Int = globalXWithoutTranslationInPx

fun View.getGlobalYWithoutTranslationInPx(): Int = globalYWithoutTranslationInPx
