/*
 * Pixel views of the four dp padding properties of any PaddingView. Reading converts dp to pixels
 * as the layout code does. Writing divides by screenDensityFactor and stores the result through
 * the dp setter, so implementations react as they do to a dp change.
 */
package ic.gui.view.padding.ext

import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.padding.PaddingView

/**
 * Infinite dp reads back as Int.MIN_VALUE or Int.MAX_VALUE, and finite values are truncated toward
 * zero.
 */
var PaddingView.leftPaddingPx
    get() = leftPaddingDp.let { padding ->
        if (padding == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
        else if (padding == Float.POSITIVE_INFINITY) Int.MAX_VALUE
        else (padding * screenDensityFactor).toInt()
    }
    set(value) {
        // Int divided by Float gives a Float, so fractional dp is kept. For example, 7 px at
        // factor 2 stores 3.5 dp, which reads back as 7 px.
        leftPaddingDp = value / screenDensityFactor
    }

var PaddingView.rightPaddingPx
    get() = rightPaddingDp.let { padding ->
        if (padding == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
        else if (padding == Float.POSITIVE_INFINITY) Int.MAX_VALUE
        else (padding * screenDensityFactor).toInt()
    }
    set(value) {
        rightPaddingDp = value / screenDensityFactor
    }

var PaddingView.topPaddingPx
    get() = topPaddingDp.let { padding ->
        if (padding == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
        else if (padding == Float.POSITIVE_INFINITY) Int.MAX_VALUE
        else (padding * screenDensityFactor).toInt()
    }
    set(value) {
        topPaddingDp = value / screenDensityFactor
    }

var PaddingView.bottomPaddingPx
    get() = bottomPaddingDp.let { padding ->
        if (padding == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
        else if (padding == Float.POSITIVE_INFINITY) Int.MAX_VALUE
        else (padding * screenDensityFactor).toInt()
    }
    set(value) {
        // Writing Int.MAX_VALUE stores a large finite dp value, not infinity, so it does not read
        // back through the infinity branch.
        bottomPaddingDp = value / screenDensityFactor
    }
