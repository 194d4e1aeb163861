/*
 * Builds a rounded main button as a material view that wraps a stack of three layers: a solid
 * background, a padded switch view holding the label content, and a clickable overlay. Each layer
 * has its own update action that reads getState(), so a new state takes effect when updates run.
 * The background turns gray when Inactive, clicks work only when Active, and the switch view's
 * child is rebuilt from a MainButtonCachedVal keyed on Waiting. isSmall changes the padding, width
 * and height.
 */
package com.lanvovel.mellevo.ui.common.views

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.GuiScope
import ic.gui.scope.ext.views.stack.Stack
import ic.gui.view.View
import ic.gui.view.material.MaterialView
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun GuiScope.MainButton(
    getText: () -> String,
    isSmall: Boolean = false,
    color: Color = Color.Black,
    getState: () -> ButtonState = { ButtonState.Active },
    onClick: () -> Unit,
): MaterialView {

    val cornerRadiusDp = 10f

    // Background, gray while the button is inactive
    val background = createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.horizontalAlign = center
    background.verticalAlign = center
    background.setUpdateAction(object : Action {
        override fun run() {
            // Only Inactive is gray; Active and Waiting both use the given color.
            background.color = if (getState() == ButtonState.Inactive) Color.Gray else color
        }
    })

    // Label and progress indicator, rebuilt on each update
    val switchView = createSwitchView()
    switchView.widthDp = Float.NEGATIVE_INFINITY
    switchView.heightDp = Float.NEGATIVE_INFINITY
    switchView.weight = 1f
    switchView.horizontalAlign = center
    switchView.verticalAlign = center
    switchView.transitionCalculator = NoTransitionCalculator
    switchView.setUpdateAction(object : Action {
        override fun run() {
            // A new Stack and a new MainButtonCachedVal are created each time this update runs.
            switchView.child = Stack(
                width = Float.NEGATIVE_INFINITY,
                height = Float.NEGATIVE_INFINITY,
                children = MainButtonCachedVal(
                    getState = getState,
                    viewScope = this@MainButton,
                    getText = getText
                )
            )
        }
    })

    // Small buttons get 8 dp of side padding and 4 dp of top and bottom padding; full-size buttons
    // get none.
    val horizontalPaddingDp = if (isSmall) 8f else 0f
    val verticalPaddingDp = if (isSmall) 4f else 0f

    val padding = createPadding()
    // Padding copies the switch view's sizing. switchView uses NEGATIVE_INFINITY on both axes, so
    // padding gets NEGATIVE_INFINITY too.
    padding.widthDp = if (switchView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    padding.heightDp = if (switchView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    padding.horizontalAlign = center
    padding.verticalAlign = center
    padding.leftPaddingDp = horizontalPaddingDp
    padding.rightPaddingDp = horizontalPaddingDp
    padding.topPaddingDp = verticalPaddingDp
    padding.bottomPaddingDp = verticalPaddingDp
    padding.child = switchView

    // Click area, enabled only while the button is active
    val clickable = createClickableView()
    clickable.widthDp = Float.POSITIVE_INFINITY
    clickable.heightDp = Float.POSITIVE_INFINITY
    clickable.weight = 1f
    clickable.horizontalAlign = center
    clickable.verticalAlign = center
    clickable.setOnClickAction(object : Action {
        override fun run() {
            onClick()
        }
    })
    clickable.setUpdateAction(object : Action {
        override fun run() {
            // Inactive and Waiting both disable clicks, so onClick fires only in the Active state.
            clickable.toEnableClick = getState() == ButtonState.Active
        }
    })

    val stackView = createStackView()
    stackView.widthDp = if (isSmall) Float.NEGATIVE_INFINITY else Float.POSITIVE_INFINITY
    // Height is fixed at 34 dp for small buttons and 48 dp for full-size ones. Small buttons also
    // take NEGATIVE_INFINITY width instead of POSITIVE_INFINITY.
    stackView.heightDp = if (isSmall) 34f else 48f
    stackView.horizontalAlign = center
    stackView.verticalAlign = center
    stackView.weight = 1f
    stackView.opacity = 1f
    stackView.children = ListFromArray(arrayOf<View>(background, padding, clickable), true)

    val transparent = Color.Transparent

    val material = createMaterialView()
    // Worked case for a full-size button: the stack's POSITIVE_INFINITY width carries over. Its 48
    // dp height is not infinite, so the material height becomes NEGATIVE_INFINITY.
    material.widthDp = if (stackView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.heightDp = if (stackView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.weight = 1f
    material.horizontalAlign = center
    material.verticalAlign = center
    // The 10 dp cornerRadiusDp fills four argument positions and the other numeric arguments are
    // zero. The color passed is fully transparent, converted to ARGB.
    material.setMaterialParameters(
        0f,
        cornerRadiusDp,
        cornerRadiusDp,
        cornerRadiusDp,
        cornerRadiusDp,
        0f,
        Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha),
        0f
    )
    material.child = stackView
    return material

}
