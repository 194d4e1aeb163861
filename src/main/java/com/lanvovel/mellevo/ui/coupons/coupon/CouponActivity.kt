/*
 * A screen that shows one coupon. start packs the Coupon into a Bundle under the extra "coupon"
 * and launches this activity. initViewController reads that bundle back and hands the Coupon to
 * CouponViewController, which builds the content. The status bar and navigation bar are both
 * painted solid white.
 */
package com.lanvovel.mellevo.ui.coupons.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.Coupon

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity

import ua.mellevo.common.log.logDebug

class CouponActivity : ViewControlActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, coupon: Coupon) {
            val bundle = Bundle().apply {
                putBundle("coupon", coupon.toBundle())
            }
            val classObj = CouponActivity::class.java
            // The mode is fixed here, so the when below adds no flags and the new activity joins
            // the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") { "${classObj.name} mode: $mode, extras: $bundle" }
            val intent = Intent(context, classObj)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            // The extras must carry "coupon", because initViewController reads it with a non-null
            // assertion.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    /**
     * The !! throws if the activity is launched without the "coupon" bundle, so every launch has
     * to go through start.
     */
    override fun initViewController() = CouponViewController(
        Coupon.fromBundle(intent.getBundleExtra("coupon")!!)
    )
}
