/*
 * Draws a row of round dots, one per slide page, and colours the current page's dot black and the
 * rest light grey.
 */
package com.lanvovel.mellevo.ui.common.pageindicatorview1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ic.android.graphics.drawable.CircleDrawable
import ic.android.system.screenDensityFactor
import ic.android.ui.view.slide.HorizontalSlideRecyclerListView

class PageIndicatorView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * removeAllViews first, so calling this again rebuilds the dots instead of adding more.
     */
    fun attachToSlideView(slideView: HorizontalSlideRecyclerListView<*>) {
        removeAllViews()
        // Each dot is 8 dp square, and every dot but the first has an 8 dp left gap. With a
        // density factor of 2.0 that is 16 px dots and 16 px gaps.
        for (index in 0 until slideView.itemsCount) {
            View(context).also {
                this.addView(
                    it,
                    LinearLayout.LayoutParams((8 * screenDensityFactor).toInt(), (8 * screenDensityFactor).toInt()).also { params ->
                        if (index > 0) params.leftMargin = (8 * screenDensityFactor).toInt()
                    }
                )
            }
        }
        // Every dot is recoloured on each change. If selectedIndex matches no child, all dots stay
        // grey.
        slideView.listenOnCurrentPageChanged(toCallAtOnce = true) { selectedIndex ->
            for (index in 0 until childCount) {
                // Current page dot is black, the others light gray
                getChildAt(index)!!.background = CircleDrawable(
                    if (index == selectedIndex) 0xFF000000.toInt() else 0xFFD8D8D8.toInt()
                )
            }
        }
    }
}
