/*
 * Shrinks a bitmap according to a ResizeMode and never enlarges it. In each bounded mode, the
 * receiver itself is returned when the limiting side already fits. Otherwise that side is set to
 * the limit and the other side is scaled in proportion. Any other ResizeMode subtype throws
 * WrongValue.Runtime.
 */
package ic.android.graphics.bitmap

import android.graphics.Bitmap

import ic.base.throwables.WrongValue
import ic.graphics.image.ResizeMode

fun Bitmap.copyResize(resizeMode: ResizeMode): Bitmap {

    // Returns the receiver itself rather than a copy, as do the early returns in the branches
    // below.
    if (resizeMode is ResizeMode.LeaveAsIs) return this

    else if (resizeMode is ResizeMode.MaxWidth) {
        if (this.width <= resizeMode.maxWidth) return this
        // Multiplying before dividing keeps the ratio, and integer division rounds down: a
        // 1000×750 bitmap with maxWidth 400 becomes 400×(750·400/1000) = 400×300.
        return copyResize(
            newWidth = resizeMode.maxWidth,
            newHeight = this.height * resizeMode.maxWidth / this.width
        )
    }

    else if (resizeMode is ResizeMode.MaxHeight) {
        if (this.height <= resizeMode.maxHeight) return this
        return copyResize(
            newWidth = this.width * resizeMode.maxHeight / this.height,
            newHeight = resizeMode.maxHeight
        )
    }

    else if (resizeMode is ResizeMode.MaxDimension) {

        /**
         * Wide images
         */
        if (this.width >= this.height) {
            // Square images take this branch, so their width is the limited side.
            if (this.width <= resizeMode.maxDimension) return this
            return copyResize(
                newWidth = resizeMode.maxDimension,
                newHeight = this.height * resizeMode.maxDimension / this.width
            )
        }

        /**
         * High images
         */
        else {
            if (this.height <= resizeMode.maxDimension) return this
            // Example: a 600×1200 bitmap with maxDimension 300 becomes (600·300/1200)×300 =
            // 150×300.
            return copyResize(
                newWidth = this.width * resizeMode.maxDimension / this.height,
                newHeight = resizeMode.maxDimension
            )
        }
    }

    else throw WrongValue.Runtime(resizeMode)
}
