/*
 * Shows a five-slide onboarding and, through the companion's startIfNeeded, decides where the
 * calling activity goes next. The block handed to OnboardingActivity.startIfNeeded sends users
 * without a usable authorization header to the auth screen. Otherwise it loads the initial data
 * and picks the next screen from the outcome. Network and server failures show a long toast and
 * leave the caller open, while an auth rejection or success replaces the caller. Passing all the
 * slides also leads to the auth screen.
 */
package com.lanvovel.mellevo.ui.onboarding

import android.app.Activity
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.R.string
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.io.loadInitialData
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.onboarding.OnboardingActivity
import com.lanvovel.mellevo.ui.common.onboarding.OnboardingItem
import com.lanvovel.mellevo.ui.main.startMainActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResBitmap
import ic.android.storage.res.getResString
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

class FirstStartOnboardingActivity: OnboardingActivity() {

	companion object {

		@JvmStatic
		fun startIfNeeded (
			context: Activity
		) {
			OnboardingActivity.startIfNeeded(
				context,
				FirstStartOnboardingActivity::class,
			) {
				try {
					// A null, empty or whitespace-only header counts as signed out, so no data
					// request is made in that case.
					if (authorizationHeader.isNullOrBlank()) {
						startAuthActivity(context)
						// Finishing the caller keeps it off the back stack beneath the auth
						// screen.
						context.finish()
					} else {
						loadInitialData(
							onNetworkFailure = {
								try {
									val text = getResString(string.connectionFailure)
									logDebug { "text: \"$text\"" }
									Toast.makeText(
										thisApp,
										text,
										Toast.LENGTH_LONG
									).show()
								} catch (exception: Exception) { logError(exception) }
							},
							onNotAuthorized = {
								try {
									startAuthActivity(context)
									context.finish()
								} catch (exception: Exception) { logError(exception) }
							},
							onServerError = {
								try {
									val text = getResString(string.serverError)
									logDebug { "text: \"$text\"" }
									Toast.makeText(
										thisApp,
										text,
										Toast.LENGTH_LONG
									).show()
								} catch (exception: Exception) { logError(exception) }
							},
							onSuccess = {
								try {
									startMainActivity(context)
									context.finish()
								} catch (exception: Exception) { logError(exception) }
							}
						)
					}
				} catch (exception: Exception) {
					// Any failure in the routing itself is only logged, so the caller stays on
					// screen with no message shown.
					logError(exception) {
						"Failure to start ${FirstStartOnboardingActivity::class.simpleName}"
					}
				}
			}
		}

	}

	/**
	 * The slides are built once per activity instance when it is constructed, so every bitmap and
	 * string is read from resources at that point. The array order is the display order.
	 */
	override val items: List<OnboardingItem> = ListFromArray(
		arrayOf(
			OnboardingItem(
				image = getResBitmap(R.drawable.onboarding_image_1),
				primaryText = getResString(string.onboarding_title_1),
				secondaryText = getResString(string.onboarding_body_1),
			),
			OnboardingItem(
				image = getResBitmap(R.mipmap.slide_2),
				primaryText = getResString(string.pay_gas_title),
				secondaryText = getResString(string.pay_gas_title_dec),
			),
			OnboardingItem(
				image = getResBitmap(R.mipmap.slide_3),
				primaryText = getResString(string.pai_in_app),
				secondaryText = getResString(string.pai_in_app_dec),
			),
			OnboardingItem(
				image = getResBitmap(R.mipmap.slide_4),
				primaryText = getResString(string.card_level),
				secondaryText = getResString(string.card_level_dec),
			),
			OnboardingItem(
				image = getResBitmap(R.mipmap.slide_5),
				primaryText = getResString(string.only_in),
				secondaryText = getResString(string.only_in_dec),
			),
		),
		true
	)

	override fun onPassed() {
		// This always goes to the auth screen, whatever authorization header is stored, and
		// finishing the activity keeps it off the back stack.
		startAuthActivity(this)
		finish()
	}
}
