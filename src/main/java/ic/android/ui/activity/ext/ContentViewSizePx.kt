/*
 * Returns the content view's measured width and height as a constant vector; both read zero until
 * that view has been measured.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

val Activity.contentViewSizePx: Int32Vector2 get() {
    val contentView = contentView
    return ConstantInt32Vector2(
        contentView.measuredWidth,
        contentView.measuredHeight
    )
}
