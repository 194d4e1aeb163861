/*
 * Supplies the two content views for MainButton's label area, keyed on whether the state is
 * Waiting. initValue builds a text view whose text is refreshed from getText() on each update. The
 * second view is a white 24 dp progress indicator when waiting, or a zero-size transparent
 * placeholder otherwise. While waiting, the text is drawn transparent, so only the indicator
 * shows.
 */
package com.lanvovel.mellevo.ui.common.views

import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.value.cached.CachedVal1

// Button content keyed by whether the button is waiting: label plus progress indicator or empty placeholder
internal class MainButtonCachedVal(
    private val getState: () -> ButtonState,
    private val viewScope: ViewScope,
    private val getText: () -> String,
) : CachedVal1<List<View>, Boolean>() {

    override val key get() = getState() == ButtonState.Waiting

    override fun initValue(key: Boolean): List<View> {

        // This reads getState() again instead of using key. Both test for Waiting, so they agree
        // unless the state changes between the two reads.
        val textColor = if (getState() == ButtonState.Waiting) Color.Transparent else Color.White

        val textView = viewScope.createTextView()
        textView.widthDp = Float.NEGATIVE_INFINITY
        textView.weight = 1f
        textView.horizontalAlign = center
        textView.verticalAlign = center
        textView.opacity = 1f
        // With no ellipsizing and an unlimited line count, long labels show in full.
        textView.toEllipsize = false
        textView.textHorizontalAlign = left
        textView.sizeSp = 16f
        textView.lineSpacingExtraDp = 0f
        textView.font = mellevoSansProRegular
        textView.strikeThrough = false
        textView.colorArgb = Color.toArgb(textColor.red, textColor.green, textColor.blue, textColor.alpha)
        textView.maxLinesCount = Int.MAX_VALUE
        textView.setUpdateAction(object : Action {
            override fun run() {
                textView.value = getText()
                // Spans are cleared on every update, so the label is always plain text.
                textView.spans = null
            }
        })

        // The key, not a fresh getState() call, chooses the second view: true gives the indicator
        // and false gives the placeholder.
        val secondView: View = if (key) {
            val white = Color.White
            val indicator = viewScope.createIndeterminateProgressIndicator()
            indicator.widthDp = 24f
            indicator.heightDp = 24f
            indicator.horizontalAlign = center
            indicator.verticalAlign = center
            indicator.colorArgb = Color.toArgb(white.red, white.green, white.blue, white.alpha)
            indicator
        } else {
            val solid = viewScope.createSolidView()
            solid.widthDp = 0f
            solid.heightDp = 0f
            solid.weight = 1f
            solid.horizontalAlign = center
            solid.verticalAlign = center
            solid.opacity = 1f
            solid.color = Color.Transparent
            solid
        }

        return ListFromArray(arrayOf<View>(textView, secondView), true)

    }

}
