/*
 * Reads the ScrollView's vertical offset, both in pixels and in dp.
 */
package ic.android.ui.view.scroll.ext

import android.widget.ScrollView

import ic.gui.dim.dp.screenDensityFactor

val ScrollView.scrollPositionPx: Int get() = scrollY
val ScrollView.scrollPosition: Float get() = scrollY / screenDensityFactor
