/*
 * Builds the phone-number entry screen as one root column with an upper area holding the phone
 * text field and a lower switch area holding the policy text and hotline block. Typing goes
 * through the field's change callback into the controller's state, and updateView then redraws the
 * screen. The field reads its value back through getState. On each update the lower switch picks
 * its child from the controller's toShowInfo and isKeyboardShown flags.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.impl.transformPhoneNumber
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.common.views.TextField
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.input.InputMode
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.gui.view.switch_.trans.TransitionCalculator
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

/**
 * getState is called on every read rather than captured once, so the field and the change handler
 * see the controller's current EnterPhoneNumber state, not the one present at build time.
 */
internal fun AuthViewController.EnterPhoneNumberView(
    getState: () -> AuthState.EnterPhoneNumber,
): ColumnView {

    val scope: ViewScope = this

    val phoneColumn = scope.createColumnView()
    phoneColumn.widthDp = Float.POSITIVE_INFINITY
    phoneColumn.heightDp = Float.POSITIVE_INFINITY
    // The field sits between two identical transparent spacers of weight 1. The change handler
    // stores what transformPhoneNumber returns from the previous stored number and the new raw
    // text, clears isPhoneError, then calls updateView. State is written before updateView so the
    // redraw reads the new number.
    phoneColumn.children = ListFromArray(
        arrayOf<View>(
            scope.createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.POSITIVE_INFINITY
                weight = 1f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1f
                color = Color.Transparent
            },
            TextField(
                getValue = { getState().phoneNumber },
                getTextBefore = { enterPhoneNumberText },
                onTextChanged = { value ->
                    state = getState().copy(
                        phoneNumber = transformPhoneNumber(getState().phoneNumber, value),
                    )
                    isPhoneError = false
                    updateView()
                },
                inputMode = InputMode.PhoneNumber,
            ),
            scope.createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.POSITIVE_INFINITY
                weight = 1f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1f
                color = Color.Transparent
            },
        ),
        true
    )

    // Info block content from top to bottom: policy text for buttonText, a 54 dp gap, the hotline
    // block and a 20 dp bottom gap.
    val infoChildren: List<View> = ListFromArray(
        arrayOf<View>(
            PolicyText(buttonText),
            scope.createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = 54f
                weight = 1f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1f
                color = Color.Transparent
            },
            HotlineView(),
            scope.createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = 20f
                weight = 1f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1f
                color = Color.Transparent
            },
        ),
        true
    )
    val onInfoUpdate: () -> Unit = DoNothing
    val infoColumn = scope.createColumnView()
    infoColumn.widthDp = Float.POSITIVE_INFINITY
    infoColumn.heightDp = Float.NEGATIVE_INFINITY
    infoColumn.weight = 1f
    infoColumn.horizontalAlign = center
    infoColumn.verticalAlign = center
    infoColumn.animateLayoutChanges = false
    // A dynamic list is reassigned on every update run and then onInfoUpdate is called. A static
    // list is assigned once here, and it gets an update action only when onInfoUpdate is not
    // DoNothing.
    if (infoChildren is PossiblyDynamic && infoChildren.isDynamic) {
        infoColumn.setUpdateAction(object : Action {
            override fun run() {
                infoColumn.children = infoChildren
                onInfoUpdate()
            }
        })
    } else {
        infoColumn.children = infoChildren
        if (onInfoUpdate != DoNothing) {
            infoColumn.setUpdateAction(object : Action {
                override fun run() {
                    onInfoUpdate()
                }
            })
        }
    }

    // Empty placeholder shown instead of the info block, created once on first need
    var noView: View? = null
    // The switch copies the info column's width and height settings, so its own sizing matches the
    // info block whichever child it shows.
    val switchWidthDp = infoColumn.widthDp
    val switchHeightDp = infoColumn.heightDp
    // The cast to the Unit-typed calculator cannot be checked at runtime for the generic
    // parameter, hence the suppression.
    @Suppress("UNCHECKED_CAST")
    val transitionCalculator = NoTransitionCalculator as TransitionCalculator<Unit>
    val switchView = scope.createSwitchView()
    switchView.widthDp = switchWidthDp
    switchView.heightDp = switchHeightDp
    switchView.weight = 1f
    switchView.horizontalAlign = center
    switchView.verticalAlign = bottom
    switchView.transitionCalculator = transitionCalculator
    switchView.setUpdateAction(object : Action {
        override fun run() {
            // Example: with toShowInfo true and the keyboard hidden, infoColumn is shown. Once the
            // keyboard appears or toShowInfo turns false, the zero-size transparent placeholder
            // takes its place. That placeholder is built on the first such run and reused through
            // noView afterwards.
            val shownView: View = if (toShowInfo && !isKeyboardShown) {
                infoColumn
            } else {
                noView ?: scope.createSolidView().apply {
                    widthDp = 0f
                    heightDp = 0f
                    weight = 1f
                    horizontalAlign = center
                    verticalAlign = center
                    opacity = 1f
                    color = Color.Transparent
                }.also { noView = it }
            }
            switchView.child = shownView
        }
    })

    // The upper area sits above the switch area. The same static-or-dynamic children rule as the
    // info column applies here, except that the dynamic case returns early.
    val children: List<View> = ListFromArray(arrayOf<View>(phoneColumn, switchView), true)
    val onUpdate: () -> Unit = DoNothing
    val columnView = scope.createColumnView()
    columnView.widthDp = Float.POSITIVE_INFINITY
    columnView.heightDp = Float.POSITIVE_INFINITY
    columnView.weight = 1f
    columnView.horizontalAlign = center
    columnView.verticalAlign = center
    columnView.animateLayoutChanges = false
    if (children is PossiblyDynamic && children.isDynamic) {
        columnView.setUpdateAction(object : Action {
            override fun run() {
                columnView.children = children
                onUpdate()
            }
        })
        return columnView
    }
    columnView.children = children
    if (onUpdate != DoNothing) {
        columnView.setUpdateAction(object : Action {
            override fun run() {
                onUpdate()
            }
        })
    }
    return columnView
}
