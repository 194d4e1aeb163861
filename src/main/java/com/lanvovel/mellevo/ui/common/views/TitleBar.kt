/*
 * Builds a 48 dp title bar by layering a title and a back-arrow button in one stack. The title
 * text is read once at build time, so changing it later needs a new bar. A tap on the arrow calls
 * onClickBack.
 */
package com.lanvovel.mellevo.ui.common.views

import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.GuiScope
import ic.gui.scope.ext.views.MaterialIconButton
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.res.icons.material.MaterialIcon
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

@Suppress("FunctionName")
fun GuiScope.TitleBar(text: String? = null, onClickBack: () -> Unit): StackView {

    val scope = this

    val textView = scope.createTextView()
    textView.widthDp = Float.POSITIVE_INFINITY
    textView.heightDp = Float.NEGATIVE_INFINITY
    textView.weight = 1f
    textView.horizontalAlign = center
    textView.verticalAlign = center
    // The text box is centred between equal side insets, but its lines start at the box's left
    // edge.
    textView.textHorizontalAlign = left
    textView.maxLinesCount = Int.MAX_VALUE
    textView.toEllipsize = false
    textView.strikeThrough = false
    textView.lineSpacingExtraDp = 0f
    textView.toUnderscore = false
    textView.sizeSp = 18f
    textView.font = mellevoSansProMedium
    textView.value = text.orEmpty()
    textView.color = Color.Black
    textView.opacity = 1f
    textView.spans = null

    // Applied to both sides so the title stays clear of the arrow button, which sits at the left
    // edge inside its own 16 dp side insets.
    val paddingSp = 52f

    val textPadding = scope.createPadding()
    // Copies the title's infinite-width setting: the POSITIVE_INFINITY width stays
    // POSITIVE_INFINITY, while the NEGATIVE_INFINITY height maps to NEGATIVE_INFINITY.
    textPadding.widthDp = if (textView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    textPadding.heightDp = if (textView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    textPadding.horizontalAlign = center
    textPadding.verticalAlign = center
    textPadding.leftPaddingDp = paddingSp
    textPadding.rightPaddingDp = paddingSp
    textPadding.topPaddingDp = 0f
    textPadding.bottomPaddingDp = 0f
    textPadding.child = textView

    val backButton: View = MaterialIconButton(
        icon = MaterialIcon.arrowLeft,
        tint = Color.Black,
        onClick = onClickBack
    )

    val backButtonPadding = scope.createPadding()
    // Mirrors the button's sizes the same way; those sizes come from MaterialIconButton and are
    // not set here.
    backButtonPadding.widthDp = if (backButton.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    backButtonPadding.heightDp = if (backButton.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    backButtonPadding.horizontalAlign = left
    backButtonPadding.verticalAlign = center
    backButtonPadding.leftPaddingDp = 16f
    backButtonPadding.rightPaddingDp = 16f
    backButtonPadding.topPaddingDp = 0f
    backButtonPadding.bottomPaddingDp = 0f
    backButtonPadding.child = backButton

    // The title comes first and the button second; both share the stack's area, and the button is
    // pinned left by its padding's alignment.
    val children: List<View> = ListFromArray(arrayOf<View>(textPadding, backButtonPadding), true)

    val stackView = scope.createStackView()
    stackView.widthDp = Float.POSITIVE_INFINITY
    stackView.heightDp = 48f
    stackView.horizontalAlign = center
    stackView.verticalAlign = center
    stackView.weight = 1f
    stackView.opacity = 1f
    stackView.children = children

    return stackView

}
