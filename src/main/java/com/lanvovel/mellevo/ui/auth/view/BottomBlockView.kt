/*
 * Builds the auth screen's bottom block as one MaterialView on an AuthViewController. A white
 * background sits under a column. The column holds a padded row and then a BottomDecorSpace. The
 * row holds a text, a transparent spacer and a submit button. The text and button read bottomText,
 * buttonText and getButtonState through update actions and lambdas, so they follow the
 * controller's current values instead of being fixed at build time. Each container's width and
 * height are derived from its child's sizes, so the views are built from the innermost outward.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.impl.getButtonState
import com.lanvovel.mellevo.ui.auth.impl.onClickSubmit
import com.lanvovel.mellevo.ui.common.mellevoBlue
import com.lanvovel.mellevo.ui.common.mellevoWhite
import com.lanvovel.mellevo.ui.common.views.MainButton
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.scope.ext.views.decor.BottomDecorSpace
import ic.gui.view.View
import ic.gui.view.material.MaterialView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.fromarray.ListFromArray

fun AuthViewController.BottomBlockView(): MaterialView {

    // White background behind the block content
    val background = createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.weight = 1F
    background.horizontalAlign = center
    background.verticalAlign = center
    background.opacity = 1F
    background.color = mellevoWhite

    val textColor = Color.Gray
    val bottomTextView = createTextView()
    bottomTextView.widthDp = Float.NEGATIVE_INFINITY
    bottomTextView.weight = 1F
    bottomTextView.horizontalAlign = center
    bottomTextView.verticalAlign = center
    bottomTextView.opacity = 1F
    bottomTextView.toEllipsize = false
    bottomTextView.textHorizontalAlign = center
    bottomTextView.sizeSp = 18F
    bottomTextView.lineSpacingExtraDp = 0F
    bottomTextView.font = null
    bottomTextView.strikeThrough = false
    // Packs the gray's four channels into a single ARGB int, because the text view takes its color
    // through colorArgb.
    bottomTextView.colorArgb = Color.toArgb(textColor.red, textColor.green, textColor.blue, textColor.alpha)
    bottomTextView.maxLinesCount = Int.MAX_VALUE
    // On every update the text is re-read from bottomText, and spans are cleared so no styling
    // from an earlier value carries over.
    bottomTextView.setUpdateAction(object : Action {
        override fun run() {
            bottomTextView.value = bottomText
            bottomTextView.spans = null
        }
    })

    // A transparent filler placed between the text and the button in the row.
    val spacer = createSolidView()
    spacer.widthDp = Float.POSITIVE_INFINITY
    spacer.heightDp = Float.POSITIVE_INFINITY
    spacer.weight = 1F
    spacer.horizontalAlign = center
    spacer.verticalAlign = center
    spacer.opacity = 1F
    spacer.color = Color.Transparent

    // The label and button state are passed as lambdas, so the button evaluates them itself rather
    // than getting values frozen here; taps are routed to onClickSubmit.
    val button = MainButton(
        { buttonText },
        true,
        mellevoBlue,
        { getButtonState() },
        this::onClickSubmit
    )

    val rowChildren = ListFromArray<View>(arrayOf(bottomTextView, spacer, button), true)
    val row = createRowView()
    row.widthDp = Float.POSITIVE_INFINITY
    row.heightDp = Float.NEGATIVE_INFINITY
    row.weight = 1F
    row.horizontalAlign = center
    row.verticalAlign = center
    // If the child list reports itself as dynamic, the children are reassigned on each update;
    // otherwise they are set once here.
    if (rowChildren is PossiblyDynamic && rowChildren.isDynamic) {
        row.setUpdateAction(object : Action {
            override fun run() {
                row.children = rowChildren
            }
        })
    } else {
        row.children = rowChildren
    }

    val padding = createPadding()
    // The padding mirrors the row's extents. The row is POSITIVE_INFINITY wide and
    // NEGATIVE_INFINITY high, so the padding gets those same two values. Any row value other than
    // POSITIVE_INFINITY maps to NEGATIVE_INFINITY.
    padding.widthDp = if (row.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    padding.heightDp = if (row.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    padding.horizontalAlign = center
    padding.verticalAlign = center
    padding.leftPaddingDp = 20F
    padding.rightPaddingDp = 20F
    padding.topPaddingDp = 20F
    padding.bottomPaddingDp = 20F
    padding.child = row

    val columnChildren = ListFromArray<View>(arrayOf(padding, BottomDecorSpace()), true)
    // onUpdate stays DoNothing, so in the non-dynamic branch the inequality check skips
    // registering an extra update action on the column.
    val onUpdate: () -> Unit = DoNothing
    val column = createColumnView()
    column.widthDp = Float.POSITIVE_INFINITY
    column.heightDp = Float.NEGATIVE_INFINITY
    column.weight = 1F
    column.horizontalAlign = center
    column.verticalAlign = center
    column.animateLayoutChanges = false
    if (columnChildren is PossiblyDynamic && columnChildren.isDynamic) {
        column.setUpdateAction(object : Action {
            override fun run() {
                column.children = columnChildren
                onUpdate()
            }
        })
    } else {
        column.children = columnChildren
        if (onUpdate != DoNothing) {
            column.setUpdateAction(object : Action {
                override fun run() {
                    onUpdate()
                }
            })
        }
    }

    val stack = createStackView()
    stack.widthDp = Float.POSITIVE_INFINITY
    stack.heightDp = Float.NEGATIVE_INFINITY
    stack.horizontalAlign = center
    stack.verticalAlign = center
    stack.weight = 1F
    stack.opacity = 1F
    stack.children = ListFromArray<View>(arrayOf(background, column), true)

    val outlineColor = Color.Transparent
    val material = createMaterialView()
    // Same derivation as for the padding: the stack is POSITIVE_INFINITY wide and
    // NEGATIVE_INFINITY high, so the material view takes exactly those values.
    material.widthDp = if (stack.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.heightDp = if (stack.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.weight = 1F
    material.horizontalAlign = center
    // Bottom alignment places the whole block at the bottom of its parent, unlike the centred
    // views inside it.
    material.verticalAlign = bottom
    // Only the first material parameter is non-zero, and the outline color is transparent, packed
    // to ARGB the same way as the text color.
    material.setMaterialParameters(
        16F, 0F, 0F, 0F, 0F, 0F,
        Color.toArgb(outlineColor.red, outlineColor.green, outlineColor.blue, outlineColor.alpha),
        0F
    )
    material.child = stack
    return material
}
