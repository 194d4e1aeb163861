/*
 * Runs the coupons screen. Opening wires the back and info buttons, each logging an analytics
 * event first. Every state update cancels any pending coupons request, puts a loading carrier in
 * the container, then asks couponsApi for coupons. On success it shows an empty carrier or a
 * loaded carrier built from the four returned collections. Failures go to abstract handlers that
 * subclasses supply. The pending request lives in getCouponsJob, which both onUpdateState and
 * onClose cancel.
 */
package com.lanvovel.mellevo.ui.coupons

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsCouponsBackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsCouponsHowItsWorksEvent
import com.lanvovel.mellevo.io.coupons.couponsApi
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter
import com.lanvovel.mellevo.ui.common.info.activity.startInfoActivity
import com.lanvovel.mellevo.ui.coupons.empty.CouponsEmptyViewCarrier
import com.lanvovel.mellevo.ui.coupons.loaded.CouponsLoadedViewCarrier
import com.lanvovel.mellevo.utils.ScreenName

import ic.android.system.screenDensityFactor
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection
import ic.util.analytics.trackScreenStart

abstract class CouponsViewCarrier: GenerativeViewCarrier.UnitState() {

	override fun initSubject(): View = inflateView(R.layout.coupons)
	override fun onOpen(subject: View) {

		backButton.setOnClickListener {
			logAnalyticsCouponsBackEvent()
			activity.onBackPressed()
		}

		infoButton.setOnClickListener {
			logAnalyticsCouponsHowItsWorksEvent()
			startInfoActivity(
				activity,
				infoApi.couponsInfoHtml
			)
		}

	}

	override fun onUpdateState(
		subject: View,
		state: Unit,
		transition: Unit?
	) {

		// Without this, a repeated update would overwrite getCouponsJob and lose the earlier
		// request's handle, so it could never be cancelled.
		cancelAllJobs()

		// The loading carrier stays until the success callback swaps in another carrier.
		couponsLayoutContainer.setViewCarrier(CouponsLoadingViewCarrier())

		getCouponsJob = couponsApi.getCoupons(
			// The request is over, so there is nothing left to cancel
			{ getCouponsJob = null },
			::onNetworkFailure,
			::onNotAuthorized,
			::onServerError,
			{ achievements, chances, counters, coupons ->
				if (
					achievements.isEmptyCollection()
					&&
					chances.isEmptyCollection()
					&&
					counters.isEmptyCollection()
					&&
					coupons.isEmptyCollection()
				) {
					// Only when all four collections are empty; a single counter alone is enough
					// to pick the loaded layout.
					couponsLayoutContainer.setViewCarrier(object : CouponsEmptyViewCarrier() {
						override fun goToInviteFriend() = this@CouponsViewCarrier.goToInviteFriend()
					})
				}
				else {
					couponsLayoutContainer.setViewCarrier(object: CouponsLoadedViewCarrier() {
						// These getters return the lambda's captured parameters, so the loaded
						// carrier sees exactly what this response delivered.
						override val achievements: Collection<CouponAchievement> get() = achievements
						override val chances: Collection<CouponChance> get() = chances
						override val counters: Collection<CouponCounter> get() = counters
						override val coupons: Collection<Coupon> get() = coupons
						override fun setTopBarElevation(elevation: Float) {
							// Scales by screen density and truncates to a whole number, e.g. 4 ×
							// 2.75 = 11.0 gives 11.
							titleBar.elevation = (elevation * screenDensityFactor).toInt().toFloat()
						}
						override fun goToInviteFriend() = this@CouponsViewCarrier.goToInviteFriend()
					})
				}
			}
		)

	}

	override fun onResume() {
		trackScreenStart(ScreenName.COUPONS.screenName)
	}

	/**
	 * Cancels the pending request on close, the same way a new update does.
	 */
	override fun onClose() {
		cancelAllJobs()
	}

	protected abstract fun goToInviteFriend()

	protected abstract fun onNetworkFailure()
	protected abstract fun onNotAuthorized()
	protected abstract fun onServerError(message: String)

	/**
	 * Each access calls findViewById again; nothing is cached.
	 */
	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val infoButton get() = subject.findViewById<View>(R.id.infoButton)
	private val couponsLayoutContainer get() = subject.findViewById<CarrierView>(R.id.couponsLayoutContainer)
	private val titleBar get() = subject.findViewById<View>(R.id.titleBar)

	private fun cancelAllJobs() {
		getCouponsJob?.cancel()
		getCouponsJob = null
	}

	/**
	 * Set from getCoupons' return value, and cleared by the finish callback or cancelAllJobs.
	 */
	private var getCouponsJob: Cancelable? = null


}

// Collections that don't expose HasCount are counted by walking through them
private fun <Item> Collection<Item>.isEmptyCollection(): Boolean {
	// For example, three items counted either way give 3, so the function returns false.
	val count = if (this is HasCount) {
		this.count
	} else {
		var result = 0L
		forEach(object: Action1<Item> {
			override fun run(arg: Item) {
				result++
			}
		})
		result
	}
	return count == 0L
}
