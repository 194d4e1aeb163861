/*
 * Builds the loaded state of the home banner carousel: a cyclic horizontal slider of BannerView
 * pages stacked with a bottom-aligned row of indicator dots. The slider and the dot row both draw
 * on controller state, with banners supplying the pages and currentBannerIndex the selected page.
 * A swipe writes the new index back into currentBannerIndex and calls updateView. The update
 * actions registered here copy banners and the index into the slider and reassign the dot row's
 * children, which are built from getIndicatorDots. Each dot is a raw Android view sized through
 * dpToPx and wrapped in a material view.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.lanvovel.mellevo.ui.common.mellevoWhite
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.impl.getIndicatorDots
import com.lanvovel.mellevo.ui.home.banners.model.Banner
import com.lanvovel.mellevo.ui.home.banners.model.IndicatorDot
import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.scope.AndroidViewScope
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.scope.ext.context
import ic.gui.scope.ext.views.AndroidView
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.cache.CacheConvertListWithItemsInBetween
import ic.struct.list.fromarray.ListFromArray
import ic.util.analytics.trackEvent

fun BannersViewController.LoadedBannersView(): StackView {
    val slideView = createHorizontalSlideView<Banner>()
    slideView.widthDp = Float.POSITIVE_INFINITY
    slideView.heightDp = Float.NEGATIVE_INFINITY
    slideView.horizontalAlign = center
    slideView.verticalAlign = center
    slideView.opacity = 1f
    slideView.isCycle = true
    // The lambda hands BannerView a getter for thisItem rather than a fixed Banner, so the page
    // reads whatever item the slider has assigned to it at the time it updates.
    slideView.initChild = { BannerView { thisItem } }
    // The controller's index is updated before updateView runs, so whatever updateView refreshes
    // already sees the new page; every swipe is also reported as an analytics event.
    slideView.onCurrentItemChanged = {
        currentBannerIndex = it
        updateView()
        trackEvent("Home_banner_swipe")
    }
    // Runs on each update, and banners must be non-null by then because the !! throws otherwise.
    // Items are assigned before the index, so the index is applied to the new list.
    slideView.setUpdateAction(object : Action {
        override fun run() {
            slideView.items = banners!!
            slideView.currentItemIndex = currentBannerIndex
        }
    })
    val slidePadding = createPadding()
    // The padding mirrors its child's size mode: slideView.widthDp is positive infinity, so
    // slidePadding's width becomes positive infinity, while the negative-infinity height carries
    // over as negative infinity.
    slidePadding.widthDp = if (slideView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    slidePadding.heightDp = if (slideView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    slidePadding.horizontalAlign = center
    slidePadding.verticalAlign = center
    slidePadding.leftPaddingDp = 10f
    slidePadding.rightPaddingDp = 10f
    slidePadding.topPaddingDp = 0f
    slidePadding.bottomPaddingDp = 0f
    slidePadding.child = slideView
    // Indicator dots separated by transparent spacers, rebuilt on every update
    val dotsChildren = object : CacheConvertListWithItemsInBetween<View, IndicatorDot>() {
        // This is a getter, so the dots are fetched from getIndicatorDots on each read rather than
        // held as a fixed list.
        override val sourceList: List<IndicatorDot>
            get() = getIndicatorDots()
        // Each spacer is a 5 dp transparent gap that fills the row height and sits between
        // adjacent dots.
        override fun initItemInBetween(): View {
            val spacer = createSolidView()
            spacer.widthDp = 5f
            spacer.heightDp = Float.POSITIVE_INFINITY
            spacer.weight = 1f
            spacer.horizontalAlign = center
            spacer.verticalAlign = center
            spacer.opacity = 1f
            spacer.color = Color.Transparent
            return spacer
        }
        // Builds one dot as a generic AndroidView whose ViewGroup holds a 6 by 6 dp plain Android
        // view, then wraps it in a material view that is given a white ARGB value.
        override fun convertItem(sourceItem: IndicatorDot): View {
            val white = mellevoWhite
            val androidView = AndroidView(this@LoadedBannersView.context)
            androidView.widthDp = Float.NEGATIVE_INFINITY
            androidView.heightDp = Float.NEGATIVE_INFINITY
            // The same object is used both as an Android ViewGroup here and as a gui View below,
            // so AndroidView must satisfy both casts or a ClassCastException is thrown.
            val group = androidView as ViewGroup
            val androidContext = group.context
            // A minimal scope over the wrapper group; only its context is used below, to create
            // the dot.
            val androidViewScope = object : AndroidViewScope {
                override val context: Context get() = androidContext
                override val parentView: ViewGroup get() = group
            }
            val dotView = android.view.View(androidViewScope.context)
            // 6 dp goes through dpToPx, so at density 3.0 the dot is 18 by 18 pixels.
            dotView.layoutParams = ViewGroup.LayoutParams(6.dpToPx, 6.dpToPx)
            // Only the selected dot is painted with mellevoWhite as an ARGB background colour.
            if (sourceItem.isSelected) {
                val selectedColor = mellevoWhite
                dotView.setBackgroundColor(
                    Color.toArgb(selectedColor.red, selectedColor.green, selectedColor.blue, selectedColor.alpha)
                )
            } else {
                val transparent = Color.Transparent
                dotView.setBackgroundResource(
                    Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha)
                )
            }
            group.setSingleChildView(dotView)
            val dotWrapper = androidView as View
            val materialView = createMaterialView()
            // The wrapper's width and height are both negative infinity, so the material view
            // takes negative infinity for both.
            materialView.widthDp = if (dotWrapper.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
            materialView.heightDp = if (dotWrapper.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
            materialView.weight = 1f
            materialView.horizontalAlign = center
            materialView.verticalAlign = center
            materialView.setMaterialParameters(
                0f,
                50f,
                50f,
                50f,
                50f,
                1f,
                Color.toArgb(white.red, white.green, white.blue, white.alpha),
                0f
            )
            materialView.child = dotWrapper
            return materialView
        }
        // Reporting true here makes the check below take the update-action branch, so the row's
        // children are reassigned on every update instead of being set once.
        override val isDynamic: Boolean
            get() = true
        override val isListImmutable: Boolean
            get() = false
    }
    val rowView = createRowView()
    rowView.widthDp = Float.NEGATIVE_INFINITY
    rowView.heightDp = Float.NEGATIVE_INFINITY
    rowView.weight = 1f
    rowView.horizontalAlign = center
    rowView.verticalAlign = center
    // The list object built above reports isDynamic as true, so the first branch is the one taken.
    if (dotsChildren is PossiblyDynamic && dotsChildren.isDynamic) {
        rowView.setUpdateAction(object : Action {
            override fun run() {
                rowView.children = dotsChildren
            }
        })
    } else {
        rowView.children = dotsChildren
    }
    val dotsPadding = createPadding()
    dotsPadding.widthDp = if (rowView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    dotsPadding.heightDp = if (rowView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    dotsPadding.horizontalAlign = center
    // Bottom alignment plus 16 dp of bottom padding places the dots near the lower edge of the
    // stack that also holds the slider.
    dotsPadding.verticalAlign = bottom
    dotsPadding.leftPaddingDp = 0f
    dotsPadding.rightPaddingDp = 0f
    dotsPadding.topPaddingDp = 0f
    dotsPadding.bottomPaddingDp = 16f
    dotsPadding.child = rowView
    val children = ListFromArray<View>(arrayOf(slidePadding, dotsPadding), true)
    val stackView = createStackView()
    stackView.widthDp = Float.POSITIVE_INFINITY
    stackView.heightDp = Float.NEGATIVE_INFINITY
    stackView.horizontalAlign = center
    stackView.verticalAlign = center
    stackView.weight = 1f
    stackView.opacity = 1f
    stackView.children = children
    return stackView
}

/**
 * Scales by the system display density and truncates toward zero, so 6 dp at density 2.625 is
 * 15.75 and gives 15 px. The density comes from Resources.getSystem(), not from the view's
 * context.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
