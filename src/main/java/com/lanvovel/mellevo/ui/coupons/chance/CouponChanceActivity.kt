/*
 * Opens the detail screen for one coupon chance. The chance is carried as a JSON object in the
 * intent extras under the key "couponChance", and initState turns it back into a CouponChance. The
 * start function logs the navigation, builds the intent and launches the activity in the caller's
 * task. Both system bars are solid white, and CouponChanceViewCarrier draws the content.
 */
package com.lanvovel.mellevo.ui.coupons.chance

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponChance

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.android.util.bundle.ext.getAsJsonObjectOrNull

import ua.mellevo.common.log.logDebug

class CouponChanceActivity : CarrierActivity<CouponChance>() {
    
    companion object {
        fun start(
            context: Context,
            couponChance: CouponChance,
        ) {
            val activityClass = CouponChanceActivity::class.java
            val extras = Bundle("couponChance" to couponChance.toJsonObject())
            // The mode is fixed here, so only the AddToCurrentTask branch of the when below is
            // taken and no new-task flags are added.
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
            // The extras must be attached before startActivity, because initState reads them back
            // when the activity is created.
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
    
    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    
    override fun initViewCarrier() = CouponChanceViewCarrier()
    
    /**
     * The !! throws if the activity is launched without a "couponChance" extra, for example by any
     * route other than start. The key must match the one written in start.
     */
    override fun initState() = CouponChance.fromJsonObject(
        (intent?.extras ?: Bundle()).getAsJsonObjectOrNull("couponChance")!!
    )
    
}
