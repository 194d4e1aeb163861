/*
 * Opens a detail screen for one coupon achievement. start serializes the achievement to JSON and
 * passes it as an intent extra, and initState reads that extra back and rebuilds the
 * CouponAchievement that the CarrierActivity hands to CouponAchievementViewCarrier. Both system
 * bars are painted solid white.
 */
package com.lanvovel.mellevo.ui.coupons.achievement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponAchievement

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.android.util.bundle.ext.getAsJsonObjectOrNull

import ua.mellevo.common.log.logDebug

class CouponAchievementActivity : CarrierActivity<CouponAchievement>() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier() = CouponAchievementViewCarrier()

    /**
     * A missing intent or extras falls back to an empty Bundle, so a launch without the
     * achievement key reaches the !! and throws NullPointerException. Within this class only start
     * writes that key.
     */
    override fun initState(): CouponAchievement =
        (intent?.extras ?: Bundle())
            .getAsJsonObjectOrNull(KEY_ARG_ACHIEVEMENT)!!
            .let { CouponAchievement.fromJsonObject(it) }

    companion object {

        private const val KEY_ARG_ACHIEVEMENT = "couponAchievement"

        fun start(context: Context, couponAchievement: CouponAchievement) {
            val activityClass = CouponAchievementActivity::class.java
            val extras = Bundle(KEY_ARG_ACHIEVEMENT to couponAchievement.toJsonObject())
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
            val intent = Intent(context, CouponAchievementActivity::class.java)
            // AddToCurrentTask adds no flags, so the screen joins the caller's task; the
            // StartInNewTask branch adds NEW_TASK and MULTIPLE_TASK.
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
