/*
 * Builds a counter banner: a background image loaded from the banner's URL, with a padded column
 * on top holding a progress bar and a "current / total units" line. Each child reads the banner
 * through getBanner in its own update action, so the same views are reused and refreshed when the
 * counter changes. The image loads on a background thread and is only applied on the UI thread if
 * the URL is still current. getProgress turns the two counter values into the fraction the bar
 * shows.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import com.lanvovel.mellevo.ui.common.mellevoWhite
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.model.Banner
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.service.Service
import ic.struct.list.fromarray.ListFromArray
import ua.mellevo.common.log.logWarning

/**
 * Callers must supply a Counter banner, because every update action reads its fields directly.
 */
internal fun BannersViewController.CounterBannerView(getBanner: () -> Banner.Counter): StackView {

    val resizeMode = ResizeMode.LeaveAsIs

    val imageView = createImageView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        scaleMode = ScaleMode.Stretch
        opacity = 1f
    }

    // Reloads the image in background only when the banner's image URL changes
    var oldImageUrl: String? = null
    imageView.setUpdateAction(object : Action {
        override fun run() {
            val imageUrl = getBanner().imageUrl
            if (imageUrl != oldImageUrl) {
                oldImageUrl = imageUrl
                // Clearing the image right away stops the previous picture from showing while the
                // new URL loads, or after the URL becomes null.
                imageView.image = null
                if (imageUrl != null) {
                    imageView.image = null
                    val service: Service = object : Thread() {
                        override fun toDoInBackground() {
                            try {
                                val image = getImageFromUrlCacheFirst(imageUrl, resizeMode)
                                doInUiThread(object : Action {
                                    override fun run() {
                                        // This discards stale results. For example, if URL A is
                                        // requested and then B, and A finishes last, oldImageUrl
                                        // is already B, so A's image is dropped.
                                        if (oldImageUrl == imageUrl) imageView.image = image
                                    }
                                })
                            } catch (e: Throwable) {
                                // A failed load is logged and recorded but not rethrown, so the
                                // image stays null.
                                this@CounterBannerView.logWarning(e, "Uncaught")
                                Firebase.crashlytics.recordException(e)
                            }
                        }
                    }
                    try {
                        // A new thread object is made for each URL change. A NotNeededException
                        // from starting it is rethrown as a RuntimeException.
                        service.startBlockingOrThrowNotNeeded()
                    } catch (e: NotNeededException) {
                        throw RuntimeException("Service is already started")
                    }
                }
            }
        }
    })

    val topSpace = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.Transparent
    }

    val progressBar = createProgressBar().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = 12f
        // This is read once at creation. Unlike progress, later changes to doneColor are not
        // picked up here.
        doneColor = getBanner().doneColor
        remainingColor = mellevoWhite
    }
    progressBar.setUpdateAction(object : Action {
        override fun run() {
            val counter = getBanner()
            // The progress is recomputed on every update from the current counter values.
            progressBar.progress = getProgress(
                total = counter.totalValue,
                current = counter.currentValue
            )
        }
    })

    val middleSpace = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = 6f
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.Transparent
    }

    val white = Color.White

    val counterText = createTextView().apply {
        widthDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        toEllipsize = false
        textHorizontalAlign = left
        sizeSp = 15f
        lineSpacingExtraDp = 0f
        font = mellevoSansProMedium
        strikeThrough = false
        colorArgb = Color.toArgb(white.red, white.green, white.blue, white.alpha)
        // With no ellipsizing and no line cap, long counter text wraps instead of being cut off.
        maxLinesCount = Int.MAX_VALUE
    }
    counterText.setUpdateAction(object : Action {
        override fun run() {
            val counter = getBanner()
            // For example, currentValue 3, totalValue 10 and units "km" give "3 / 10 km".
            counterText.value = "${counter.currentValue} / ${counter.totalValue} ${counter.units}"
            // Spans are reset on each update so no styling from earlier text carries over.
            counterText.spans = null
        }
    })

    val column = createColumnView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        // Only topSpace has an infinite height. The progress bar (12dp), the gap (6dp) and the
        // text sit after it.
        children = ListFromArray(arrayOf<View>(topSpace, progressBar, middleSpace, counterText), true)
    }

    val padding = createPadding().apply {
        widthDp = if (column.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        heightDp = if (column.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        // This gives a 16dp inset at each side and 33dp at the bottom, with no top inset.
        leftPaddingDp = 0f + 16f + 0f
        rightPaddingDp = 0f + 16f + 0f
        topPaddingDp = 0f + 0f + 0f
        bottomPaddingDp = 33f + 0f + 0f
        child = column
    }

    // The image comes first and the padded column second, and both fill the stack.
    return createStackView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        weight = 1f
        opacity = 1f
        children = ListFromArray(arrayOf<View>(imageView, padding), true)
    }
}

/**
 * This returns current divided by total when current is positive, and 0 otherwise. For example, 25
 * and 100 give 0.25, and a current of 0 or less gives 0. A current above total gives more than 1,
 * and a positive current with a zero total gives Float infinity.
 */
private fun getProgress(total: Long, current: Long): Float = when {
    current > 0 -> current.toFloat() / total
    else -> 0f
}
