/*
 * Builds the card for one banner: a switch that shows either the promo or the counter layout,
 * stacked with a full-size clickable view that logs a click event and navigates to the banner's
 * redirect. The stack goes inside a material view with a transparent color, then an aspect-ratio
 * view using the shared ratio constant, then 10dp of padding on the left and right. The banner is
 * always read through getBanner, so clicks and content follow its current value.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.model.Banner
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.ext.views.switch_.Switch
import ic.gui.view.View
import ic.gui.view.padding.PaddingView
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray
import ic.struct.value.cached.Cached
import ic.util.analytics.trackEvent

fun BannersViewController.BannerView(getBanner: () -> Banner): PaddingView {

    // Used both for the material view's parameters and for the outer left and right padding.
    val basePadding = 10f

    // The cached key is the banner's class, so the inner view is built again only when the banner
    // switches between Promo and Counter. Each branch casts getBanner(), which depends on the
    // class still matching.
    val bannerSwitch = Switch(
        Cached({ getBanner()::class }) {
            when (getBanner()) {
                is Banner.Promo -> PromoBannerView { getBanner() as Banner.Promo }
                is Banner.Counter -> CounterBannerView { getBanner() as Banner.Counter }
            }
        },
        width = Float.POSITIVE_INFINITY,
        height = Float.POSITIVE_INFINITY
    )

    // Captured so that the clickable stack takes the same size as the switch.
    val switchWidthDp = bannerSwitch.widthDp
    val switchHeightDp = bannerSwitch.heightDp

    val clickable = createClickableView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        toEnableClick = true
        setOnClickAction(object : Action {
            override fun run() {
                trackEvent("Home_banner_click")
                // The redirect is read at click time, so a banner that has been replaced since
                // creation sends the user to the new target.
                this@BannerView.goTo(getBanner().redirect)
            }
        })
    }

    val bannerClickable = createStackView().apply {
        widthDp = switchWidthDp
        heightDp = switchHeightDp
        horizontalAlign = center
        verticalAlign = center
        weight = 1f
        opacity = 1f
        children = ListFromArray(arrayOf<View>(clickable, bannerSwitch), true)
    }

    val transparent = Color.Transparent

    val material = createMaterialView().apply {
        // The switch was created with an infinite width, so this resolves to +∞. Any finite width
        // would map to −∞.
        widthDp = if (bannerClickable.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        heightDp = if (bannerClickable.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        setMaterialParameters(
            0f,
            basePadding,
            basePadding,
            basePadding,
            basePadding,
            0f,
            Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha),
            0f
        )
        child = bannerClickable
    }

    val aspectRatioView = createAspectRatioView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        child = material
        // The qualified name is needed because inside apply a bare aspectRatio would resolve to
        // this view's own property.
        aspectRatio = com.lanvovel.mellevo.ui.home.banners.view.aspectRatio
    }

    return createPadding().apply {
        widthDp = if (aspectRatioView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        // The aspect-ratio view's height is −∞, so this condition yields −∞. Only a +∞ height
        // would give +∞.
        heightDp = if (aspectRatioView.heightDp != Float.POSITIVE_INFINITY) Float.NEGATIVE_INFINITY else Float.POSITIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        leftPaddingDp = basePadding
        rightPaddingDp = basePadding
        topPaddingDp = 0f
        bottomPaddingDp = 0f
        child = aspectRatioView
    }
}
