/*
 * Shows the closing thank-you screen with solid white bars. The final-step analytics event is
 * logged on every onCreate, including recreation. The close button acts as back navigation.
 */
package com.lanvovel.mellevo.ui.charity.thankyou

import android.os.Bundle
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.utils.Events
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.util.analytics.trackEvent

internal class CharityThankYouActivity: DecoratedActivity() {

	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun onCreate (state: Bundle?) {
		super.onCreate(state)
		// The event is logged before the layout is set, so it is recorded even if inflation later
		// fails.
		trackEvent(Events.BLAGO_FINAL.eventName)
		setContentView(R.layout.charity_thankyou)
		findViewById<View>(R.id.closeButton).setOnClickListener { onBackPressed() }
	}
}
