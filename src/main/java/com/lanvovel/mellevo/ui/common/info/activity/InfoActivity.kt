/*
 * Hosts a screen that shows HTML taken from the launching intent's "bodyHtml" extra, with white
 * status and navigation bars. It builds an anonymous InfoViewController that turns the
 * controller's elevation callbacks into new Solid bar modes and finishes the activity when the
 * controller asks to close.
 */
package com.lanvovel.mellevo.ui.common.info.activity

import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.view.control.activity.ViewControlActivity

class InfoActivity : ViewControlActivity() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = R.color.white.getResColorArgb()
        )

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = R.color.white.getResColorArgb()
        )

    /**
     * A missing extras bundle is replaced by an empty one, so an absent "bodyHtml" fails at the !!
     * with a null-pointer exception.
     */
    private val bodyHtml : String get() =
        (intent?.extras ?: Bundle())

            .getString("bodyHtml")!!

    override fun initViewController() : InfoViewController = object : InfoViewController(
        bodyHtml = bodyHtml
    ) {
        // A new decor mode object is built on each call, so the white color is restated next to
        // the new elevation.
        override fun setTopBarElevationPx(elevationPx: Int) {

            statusBarDecorMode = ActivityDecorMode.Solid(
                color = R.color.white.getResColorArgb(),
                elevationPx = elevationPx
            )
        }
        override fun setBottomBarElevationPx(elevationPx: Int) {

            navigationBarDecorMode = ActivityDecorMode.Solid(
                color = R.color.white.getResColorArgb(),
                elevationPx = elevationPx
            )
        }
        override fun closeWindow() {
            this@InfoActivity.finish()
        }
    }

}
