/*
 * Draws a horizontal row of small dots, one for each page of a LevelCardsSwipeView, and fills the
 * dot of the current page while the others show an outline. attachToSwipeView builds the dots once
 * and registers the page-change callback that repaints them.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lanvovel.mellevo.R
import ic.android.system.screenDensityFactor

class LevelCardsPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun attachToSwipeView(swipeView: LevelCardsSwipeView) {
        // Clears the dots from any earlier attach, so calling this again rebuilds the row instead
        // of adding to it.
        removeAllViews()

        for (index in 0 until swipeView.itemsCount) {
            val dotSize = 8

            addView(View(context).apply {
                // Each dot is an 8 dp square, so with a density factor of 2.0 it is 16 px.
                layoutParams = LayoutParams((dotSize * screenDensityFactor).toInt(), (dotSize * screenDensityFactor).toInt())
                    .apply {
                        // Puts a 4 dp gap to the left of every dot except the first, so the row
                        // has no leading space.
                        leftMargin =
                            if (index == 0) 0
                            else (4 * screenDensityFactor).toInt()
                    }
            })
        }

        swipeView.setOnCurrentItemChangedAction(true) { index, _ ->
            for (i in 0 until childCount)
                getChildAt(i).run {
                    if (i == index.toInt()) setBackgroundResource(R.drawable.circle_4a4a4a)
                    else setBackgroundResource(R.drawable.circle_outline_1dp_4a4a4a)
                }
        }
    }
}
