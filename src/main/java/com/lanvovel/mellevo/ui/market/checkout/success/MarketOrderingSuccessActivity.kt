/*
 * Shows the order success screen for a target time passed in the launch intent. The companion
 * start stores the time's epoch milliseconds in the extras under "targetTimeMs", and initState
 * reads that key back to build MarketOrderSuccessState, which MarketOrderSuccessViewCarrier
 * renders. The two key strings must stay identical. Status and navigation bars are painted solid
 * white.
 */
package com.lanvovel.mellevo.ui.market.checkout.success

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R

import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.util.time.Time

class MarketOrderingSuccessActivity: CarrierActivity<MarketOrderSuccessState>() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white),
        )

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white),
        )

    override fun initViewCarrier() = MarketOrderSuccessViewCarrier()

    override fun initState(): MarketOrderSuccessState {
        // Extras can be absent on a bare launch, and the empty Bundle fallback keeps the lookup
        // below from touching null, so containsKey simply reports false.
        val bundle = intent.extras ?: kotlin.run { Bundle() }
        // The target time extra is required; a missing value fails here
        val targetTimeMs: Long? = if (bundle.containsKey("targetTimeMs")) bundle.getLong("targetTimeMs") else null
        val targetTime = Time(targetTimeMs!!)
        return MarketOrderSuccessState(
            targetTime = targetTime,
        )
    }

    companion object {

        fun start(
            context: Context,
            targetTime: Time,
        ) {
            // The time is stored as epoch milliseconds under the same key that initState reads
            // back into a Time.
            val bundle = Bundle(
                "targetTimeMs" to targetTime.epochMs,
            )
            // Only AddToCurrentTask is chosen here, so the check below skips the new-task flags
            // and the screen opens in the caller's task.
            val startMode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, MarketOrderingSuccessActivity::class.java)
            if (startMode != StartActivityMode.AddToCurrentTask && startMode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

}
