/*
 * Shows one coupon counter on a screen with solid white status and navigation bars. start() packs
 * the CouponCounter as JSON under "couponCounter" into the launching intent, and initState reads
 * it back as the state for CouponCounterViewController. Saved state is an empty bundle, so after
 * recreation the counter is rebuilt from the intent extras again.
 */
package com.lanvovel.mellevo.ui.coupons.counter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponCounter
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.StatefulViewControlActivity
import ic.android.util.bundle.Bundle
import ic.android.util.bundle.ext.getAsJsonObjectOrNull
import ua.mellevo.common.log.logDebug

class CouponCounterActivity : StatefulViewControlActivity<CouponCounter>() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewController() =
        CouponCounterViewController()

    /**
     * The extras must hold a "couponCounter" JSON object under the same key start() writes. If it
     * is absent, the !! throws NullPointerException.
     */
    override fun initState(): CouponCounter = (intent?.extras ?: Bundle())
        .getAsJsonObjectOrNull("couponCounter")
        .let { CouponCounter.fromJsonObject(it!!) }

    /**
     * Ignores the saved bundle and rebuilds the counter from the intent.
     */
    override fun implementParseState(bundle: Bundle) =
        initState()

    /**
     * Writes nothing because implementParseState never reads the bundle.
     */
    override fun implementSerializeState(state: CouponCounter) =
        Bundle()

    companion object {
        fun start(context: Context, couponCounter: CouponCounter) {
            val activityClass = CouponCounterActivity::class.java
            val extras = Bundle(
                "couponCounter" to couponCounter.toJsonObject()
            )
            // With AddToCurrentTask the when below adds no flags, so the activity opens in the
            // caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, activityClass)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

}
