/*
 * Inflates the info screen layout and, when opened, connects a scroll-driven elevation handler, a
 * close button and a WebView that renders the given HTML. Behaviour that depends on the host is
 * left to three abstract methods: subclasses apply top and bottom bar elevations in pixels and
 * close their window. The views are looked up from subject on every access, so they can only be
 * used after initSubject has produced the view.
 */
package com.lanvovel.mellevo.ui.common.info.activity

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketHowItWorksCloseEvent
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler

abstract class InfoViewController(
    private val bodyHtml: String
) : BaseGenerativeViewController() {

    /**
     * Passing false keeps the inflated view unattached; parentView is used only to build layout
     * params for the root.
     */
    override fun initSubject(): View {
        val context = environment.context
        val parentView = environment.parentView

        val view = LayoutInflater.from(context)
            .inflate(R.layout.info_screen, parentView, false)

        return view
    }

    protected abstract fun setTopBarElevationPx(elevationPx: Int)
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)

    private val scrollView : ScrollView get() =
        subject.findViewById<ScrollView>(R.id.scrollView)

    private val closeButton : View get() =
        subject.findViewById<View>(R.id.closeButton)

    private val bodyWebView : WebView get() =
        subject.findViewById<WebView>(R.id.bodyWebView)

    protected abstract fun closeWindow()

    override fun onOpen() {
        scrollView.setDecorElevationHandler(
            object : DecorElevationHandler(8F, 16F) {
                override fun setTopBarElevation(elevation: Float) {
                    // Infinite values become Int.MIN_VALUE or Int.MAX_VALUE without being scaled.
                    // Finite values are multiplied by screenDensityFactor and truncated, so 4.0 at
                    // a factor of 2.5 gives 10 pixels.
                    setTopBarElevationPx(
                        if (elevation == Float.NEGATIVE_INFINITY)
                            Int.MIN_VALUE
                        else if (elevation == Float.POSITIVE_INFINITY)
                            Int.MAX_VALUE
                        else
                            (elevation * screenDensityFactor).toInt()
                    )
                }
                override fun setBottomBarElevation(elevation: Float) {
                    setBottomBarElevationPx(
                        if (elevation == Float.NEGATIVE_INFINITY)
                            Int.MIN_VALUE
                        else if (elevation == Float.POSITIVE_INFINITY)
                            Int.MAX_VALUE
                        else
                            (elevation * screenDensityFactor).toInt()
                    )
                }
            }
        )

        // The analytics event is logged before closeWindow, so it is recorded before the window
        // finishes.
        closeButton.setOnClickListener {

            logAnalyticsMarketHowItWorksCloseEvent()

            closeWindow()
        }

        bodyWebView.setupAsMellevoWebView()
        // The color literal is a Long because it exceeds the Int range. toInt keeps the same 32
        // bits for fromArgb.
        bodyWebView.loadMellevoStyledPage(bodyHtml, Color.fromArgb(0xFF9B9B9B.toInt()))
    }
}
