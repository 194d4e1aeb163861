/*
 * Shows the fixed top-up terms layout. Its back button leaves the screen, and its title bar gains
 * a shadow as the content scrolls.
 */
package com.lanvovel.mellevo.ui.wallet.scard.topup

import android.os.Bundle
import android.view.View
import android.widget.ScrollView

import com.lanvovel.mellevo.R

import ic.android.storage.res.getResColorArgb
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity

class TopUpTermsActivity : DecoratedActivity() {
	
	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	
	/**
	 * Each getter calls findViewById again on every access, so it only works after setContentView.
	 */
	private fun getBackButton(): View = findViewById(R.id.backButton)
	private fun getScrollView(): ScrollView = findViewById(R.id.scrollView)
	private fun getTitleBar(): View = findViewById(R.id.titleBar)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_top_up_terms)
		
		getBackButton().setOnClickListener { onBackPressed() }
		
		getScrollView().setOnScrollChangeListener { _, _, scrollY, _, _ ->
			// Title bar elevation grows from 0 to 8 dp over the first 48 dp of scrolling
			val progress = ((scrollY / screenDensityFactor - 0f) / (48f - 0f)).coerceIn(0f, 1f)
			// Example: at density 2, a scrollY of 48 px is 24 dp and gives progress 0.5, so
			// elevation is 4 dp, which is 8 px; from 96 px onward it stays at 16 px, and the Int
			// cast drops fractions of a pixel.
			getTitleBar().elevation =
				((progress * (8f - 0f) + 0f) * screenDensityFactor).toInt().toFloat()
		}
	}
}
