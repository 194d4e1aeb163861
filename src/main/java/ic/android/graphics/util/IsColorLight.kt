package ic.android.graphics.util

import android.graphics.Color

/**
 * For an ARGB color: true when its relative luminance is over one half, so dark content reads
 * on it (white is light, black and saturated blue are not).
 */
val Int.isColorLight: Boolean get() = Color.luminance(this) > 0.5f
