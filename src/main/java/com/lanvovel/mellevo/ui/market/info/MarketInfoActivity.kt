/*
 * Hosts the market information screen in its own activity with white system bars. It creates an
 * anonymous MarketInfoViewCarrier and binds that carrier's abstract hooks back to this activity.
 * Elevation values from scrolling replace the status and navigation bar decor modes, and closing
 * finishes the activity. The state is Unit, so the companion start passes no data beyond an empty
 * extras bundle.
 */
package com.lanvovel.mellevo.ui.market.info

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R

import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity

class MarketInfoActivity : CarrierActivity.UnitState() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white),
        )

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white),
        )

    /**
     * The carrier is created inside the activity so its hooks can reach the bar decor properties
     * and call finish through this@MarketInfoActivity.
     */
    override fun initViewCarrier() = object : MarketInfoViewCarrier() {

        override fun setTopBarElevationPx(elevationPx: Int) {
            // The whole decor mode is replaced, so the white colour is repeated alongside the new
            // shadow elevation in pixels.
            this@MarketInfoActivity.statusBarDecorMode =
                ActivityDecorMode.Solid(
                    color = BaseApplication.instance.resources.getColor(R.color.white),
                    elevationPx = elevationPx,
                )
        }

        override fun setBottomBarElevationPx(elevationPx: Int) {
            this@MarketInfoActivity.navigationBarDecorMode =
                ActivityDecorMode.Solid(
                    color = BaseApplication.instance.resources.getColor(R.color.white),
                    elevationPx = elevationPx,
                )
        }

        override fun closeWindow() {
            this@MarketInfoActivity.finish()
        }

    }

    companion object {

        fun start(context: Context) {
            // With the mode fixed to AddToCurrentTask, no task flags are added and the screen
            // stacks onto the caller's task.
            val startMode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val bundle = Bundle()
            val intent = Intent(context, MarketInfoActivity::class.java)
            if (startMode != StartActivityMode.AddToCurrentTask && startMode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

}
