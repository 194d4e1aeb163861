/*
 * Builds the market information view by inflating the market_info layout, linking its scroll view
 * to bar elevation and wiring its close button to analytics plus closing. On each state update it
 * fills the body text from infoApi.marketInfoHtml. Subclasses supply the three abstract hooks that
 * act on the hosting window, as MarketInfoActivity does.
 */
package com.lanvovel.mellevo.ui.market.info

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ScrollView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsMarketHowItWorksCloseEvent
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.io.info.infoApi

import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler

abstract class MarketInfoViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract fun setTopBarElevationPx(elevationPx: Int)
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)
    protected abstract fun closeWindow()

    override fun initSubject(): View =
        inflateView(R.layout.market_info).apply {
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            // The handler's elevation values are multiplied by screenDensityFactor and truncated
            // to whole pixels before they reach the hooks. For example, 8 at a factor of 2.5 gives
            // 20 px.
            scrollView.setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
                override fun setTopBarElevation(elevation: Float) = setTopBarElevationPx((elevation * screenDensityFactor).toInt())
                override fun setBottomBarElevation(elevation: Float) = setBottomBarElevationPx((elevation * screenDensityFactor).toInt())
            })
            val closeButton = findViewById<TextView>(R.id.closeButton)
            closeButton.setOnClickListener {
                logAnalyticsMarketHowItWorksCloseEvent()
                closeWindow()
            }
        }

    override fun onUpdateState(
        subject: View,
        state: Unit,
        transition: Unit?,
    ) {
        subject.findViewById<android.widget.TextView>(R.id.bodyTextView).apply {
            setHtmlOrPlainString(infoApi.marketInfoHtml)
            // LinkMovementMethod makes links in the rendered HTML respond to taps instead of being
            // inert text.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
