/*
 * Onboarding for the market section: the activity supplies seven image-and-text pages to the
 * OnboardingActivity base and sends the user on to MarketActivity. The companion's startIfNeeded
 * hands the base class this activity's class plus a callback that opens MarketActivity. onPassed
 * opens MarketActivity from this activity.
 */
package com.lanvovel.mellevo.ui.market.onboarding

import android.content.Context

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.onboarding.OnboardingActivity
import com.lanvovel.mellevo.ui.common.onboarding.OnboardingItem
import com.lanvovel.mellevo.ui.market.MarketActivity

import ic.android.storage.res.getResBitmap
import ic.android.storage.res.getResString
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

class MarketOnboardingActivity : OnboardingActivity() {

    companion object {

        @JvmStatic
        fun startIfNeeded(context: Context) = OnboardingActivity.startIfNeeded(context, MarketOnboardingActivity::class) {
            MarketActivity.start(context)
        }

    }

    /**
     * Built during construction, so all seven bitmaps and strings load as soon as the activity
     * object exists. Page n pairs market_onboarding_image_n with market_onboarding_n, listed from
     * 1 to 7.
     */
    override val items: List<OnboardingItem> =
        ListFromArray(
            arrayOf(
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_1),
                    getResString(R.string.market_onboarding_1)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_2),
                    getResString(R.string.market_onboarding_2)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_3),
                    getResString(R.string.market_onboarding_3)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_4),
                    getResString(R.string.market_onboarding_4)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_5),
                    getResString(R.string.market_onboarding_5)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_6),
                    getResString(R.string.market_onboarding_6)
                ),
                OnboardingItem(
                    getResBitmap(R.drawable.market_onboarding_image_7),
                    getResString(R.string.market_onboarding_7)
                )
            ),
            true
        )

    /**
     * Starts MarketActivity but does not finish this activity here.
     */
    override fun onPassed() {
        MarketActivity.start(this)
    }

}
