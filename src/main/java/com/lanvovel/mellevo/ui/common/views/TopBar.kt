/*
 * Builds a 44 dp header holding the app logo and a back button whose presence follows
 * isBackButtonVisible. The switch view's update action polls that lambda on each update and shows
 * either the back button or a blank placeholder, with NoTransitionCalculator for the swap. Both
 * candidate children are built at most once and reused, so toggling only changes which one the
 * switch holds. A tap on the button calls onClickBackButton.
 */
package com.lanvovel.mellevo.ui.common.views

import com.lanvovel.mellevo.R
import ic.android.storage.res.getResImage
import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.GuiScope
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.gui.view.image.ScaleMode
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.ifaces.action.Action
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

@Suppress("FunctionName")
fun GuiScope.TopBar(
    onClickBackButton: () -> Unit,
    isBackButtonVisible: () -> Boolean
): StackView {

    val scope = this

    val backIcon = scope.createImageView()
    backIcon.widthDp = Float.NEGATIVE_INFINITY
    backIcon.heightDp = Float.NEGATIVE_INFINITY
    backIcon.horizontalAlign = center
    backIcon.verticalAlign = center
    backIcon.opacity = 1f
    backIcon.toUseAntialiasing = true
    backIcon.scaleMode = ScaleMode.Fit
    backIcon.image = getResImage(R.drawable.icon_back)
    backIcon.tintColorArgb = null

    val paddingDp = 20f

    val backIconPadding = scope.createPadding()
    // The icon is NEGATIVE_INFINITY on both axes, so both branches give the padding
    // NEGATIVE_INFINITY width and height.
    backIconPadding.widthDp = if (backIcon.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    backIconPadding.heightDp = if (backIcon.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    backIconPadding.horizontalAlign = center
    backIconPadding.verticalAlign = center
    backIconPadding.leftPaddingDp = paddingDp
    backIconPadding.rightPaddingDp = paddingDp
    backIconPadding.topPaddingDp = 0f
    backIconPadding.bottomPaddingDp = 0f
    backIconPadding.child = backIcon

    // Captured so the button stack takes the padded icon's size, NEGATIVE_INFINITY on both axes,
    // which the switch view below copies in turn.
    val backButtonWidthDp = backIconPadding.widthDp
    val backButtonHeightDp = backIconPadding.heightDp

    // Fills the whole button stack on both axes, so the tap target covers the icon plus its 20 dp
    // side insets, not just the image.
    val clickableView = scope.createClickableView()
    clickableView.widthDp = Float.POSITIVE_INFINITY
    clickableView.heightDp = Float.POSITIVE_INFINITY
    clickableView.weight = 1f
    clickableView.horizontalAlign = center
    clickableView.verticalAlign = center
    clickableView.toEnableClick = true
    clickableView.setOnClickAction(object : Action {
        override fun run() {
            onClickBackButton()
        }
    })

    // The clickable layer is listed before the padded icon in the button stack.
    val backButtonChildren: List<View> = ListFromArray(arrayOf<View>(clickableView, backIconPadding), true)

    val backButton = scope.createStackView()
    backButton.widthDp = backButtonWidthDp
    backButton.heightDp = backButtonHeightDp
    backButton.horizontalAlign = center
    backButton.verticalAlign = center
    backButton.weight = 1f
    backButton.opacity = 1f
    backButton.children = backButtonChildren

    // Empty placeholder shown while the back button is hidden, created once
    var noView: View? = null

    val switchView = scope.createSwitchView()
    switchView.widthDp = backButton.widthDp
    switchView.heightDp = backButton.heightDp
    switchView.weight = 1f
    switchView.horizontalAlign = left
    switchView.verticalAlign = center
    switchView.transitionCalculator = NoTransitionCalculator
    // Runs on each update, so the button's visibility follows isBackButtonVisible without
    // rebuilding the bar.
    switchView.setUpdateAction(object : Action {
        override fun run() {
            val child: View
            if (isBackButtonVisible()) {
                child = backButton
            } else {
                val existing = noView
                // The first hidden update creates the zero-sized transparent view, and later
                // hidden updates reuse it through noView.
                if (existing == null) {
                    val emptyView = scope.createSolidView()
                    emptyView.widthDp = 0f
                    emptyView.heightDp = 0f
                    emptyView.weight = 1f
                    emptyView.horizontalAlign = center
                    emptyView.verticalAlign = center
                    emptyView.opacity = 1f
                    emptyView.color = Color.Transparent
                    noView = emptyView
                    child = emptyView
                } else {
                    child = existing
                }
            }
            // The same child may be assigned again on consecutive updates when visibility has not
            // changed.
            switchView.child = child
        }
    })

    val logo = scope.createImageView()
    logo.widthDp = Float.NEGATIVE_INFINITY
    logo.heightDp = Float.NEGATIVE_INFINITY
    logo.horizontalAlign = center
    logo.verticalAlign = center
    logo.opacity = 1f
    logo.toUseAntialiasing = true
    logo.scaleMode = ScaleMode.Fit
    logo.image = getResImage(R.drawable.mellevo_logo)
    logo.tintColorArgb = null

    // The switch and the logo share the stack, with the switch aligned left and the logo centred.
    val children: List<View> = ListFromArray(arrayOf<View>(switchView, logo), true)

    val stackView = scope.createStackView()
    stackView.widthDp = Float.POSITIVE_INFINITY
    stackView.heightDp = 44f
    stackView.horizontalAlign = center
    stackView.verticalAlign = center
    stackView.weight = 1f
    stackView.opacity = 1f
    stackView.children = children

    return stackView

}
