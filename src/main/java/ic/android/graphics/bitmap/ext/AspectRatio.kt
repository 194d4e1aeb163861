/*
 * Gives width divided by height as a float, so 1920 by 1080 yields about 1.78.
 */
package ic.android.graphics.bitmap.ext

import android.graphics.Bitmap

val Bitmap.aspectRatio: Float get() = width.toFloat() / height
