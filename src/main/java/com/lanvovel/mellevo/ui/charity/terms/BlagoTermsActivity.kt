/*
 * Shows a static terms page with solid white status and navigation bars. Only the back button and
 * scrolling react. Scrolling raises the title bar's elevation in proportion to how far the page
 * has scrolled.
 */
package com.lanvovel.mellevo.ui.charity.terms

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.system.getScreenDensityFactor
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity

internal class BlagoTermsActivity: DecoratedActivity() {

	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun onCreate (state: Bundle?) {
		super.onCreate(state)
		setContentView(R.layout.charity_blago_terms)
		findViewById<View>(R.id.backButton).setOnClickListener {
			onBackPressed()
		}
		(findViewById<View>(R.id.scrollView) as ScrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
			val normalScrollY = scrollY / getScreenDensityFactor()

			// Elevation ramps over the first 48 density-independent units of scroll and stays flat
			// after that.
			val normalFromElevationPx = 0
			val normalToElevationPx = 48

			val size = normalToElevationPx - normalFromElevationPx
			val offset = normalScrollY - normalFromElevationPx
			// The fraction is clamped to 0..1, so overscroll cannot produce a negative or
			// oversized value.
			val normalOffset = (offset.toFloat() / size).run {
				when {
					this < 0 -> 0f
					this > 1 -> 1f
					else -> this
				}
			}

			// Maps the fraction onto 0..8 units: a scroll of 24 units gives 0.5, so 4 units of
			// elevation.
			val elevation = 0 + normalOffset * (8-0)

			// The value is converted back to pixels and truncated to a whole pixel.
			findViewById<View>(R.id.titleBar).elevation = (elevation * getScreenDensityFactor()).toInt().toFloat()
		}
	}
}
