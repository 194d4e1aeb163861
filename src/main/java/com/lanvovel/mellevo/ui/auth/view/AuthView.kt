/*
 * Builds the authentication screen as a full-size stack with a solid white background and a
 * column. The column holds top spacing, a top bar, a content switch driven by state, and a bottom
 * block. The controller's mutable state drives the screen: the top bar's back action resets it and
 * calls updateView, and the switch picks the content view from the state's class. Content views
 * read the current state through lambdas, so they see later changes within the same step without
 * being rebuilt.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.common.mellevoWhite
import com.lanvovel.mellevo.ui.common.views.TopBar

import ic.base.kfunctions.DoNothing
import ic.gui.align.center
import ic.gui.scope.ext.views.decor.TopDecorSpace
import ic.gui.scope.ext.views.switch_.Switch
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.value.cached.CachedVal1

import kotlin.reflect.KClass

import unnamed.EnterSmsCodeView

fun AuthViewController.AuthView(): StackView {

    val background = createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.weight = 1F
    background.horizontalAlign = center
    background.verticalAlign = center
    background.opacity = 1F
    background.color = mellevoWhite

    val columnChildren: List<View> = ListFromArray(
        arrayOf<View>(
            TopDecorSpace(),
            TopBar(
                {
                    // Going back keeps the phone number already entered. updateView must follow so
                    // the switch re-reads the new state class.
                    state = AuthState.EnterPhoneNumber(state.phoneNumber)
                    updateView()
                },
                { state !is AuthState.EnterPhoneNumber }
            ),
            Switch(
                // The child view is recreated only when the state class changes
                object : CachedVal1<View, KClass<out AuthState>>() {
                    override val key get() = state::class
                    // The key argument is unused because the branch reads state directly, and both
                    // come from the same update.
                    override fun initValue(key: KClass<out AuthState>): View {
                        // The when is exhaustive over the sealed subclasses, so a new AuthState
                        // subclass will not compile here until it gets a view. The casts in the
                        // lambdas hold only while state stays the class that built the view.
                        return when (state) {
                            is AuthState.EnterPhoneNumber -> EnterPhoneNumberView { state as AuthState.EnterPhoneNumber }
                            is AuthState.EnterSmsCode -> EnterSmsCodeView { state as AuthState.EnterSmsCode }
                            is AuthState.CompleteProfile -> CompleteProfileView { state as AuthState.CompleteProfile }
                        }
                    }
                },
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY
            ),
            BottomBlockView()
        ),
        true
    )

    // onUpdate is the shared DoNothing function, so the static branch below installs no update
    // action.
    val onUpdate: () -> Unit = DoNothing
    val column = createColumnView()
    column.widthDp = Float.POSITIVE_INFINITY
    column.heightDp = Float.POSITIVE_INFINITY
    column.weight = 1F
    column.horizontalAlign = center
    column.verticalAlign = center
    column.animateLayoutChanges = false
    if (columnChildren is PossiblyDynamic && columnChildren.isDynamic) {
        // Dynamic children are reapplied on every update
        column.setUpdateAction(object : Action {
            override fun run() {
                // Reassigning the list on each update lets the column pick up any change in a
                // dynamic list.
                column.children = columnChildren
                onUpdate()
            }
        })
    } else {
        column.children = columnChildren
        // This compares against DoNothing by reference, so an update action is installed only when
        // a real callback replaces it.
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
    stack.heightDp = Float.POSITIVE_INFINITY
    stack.horizontalAlign = center
    stack.verticalAlign = center
    stack.weight = 1F
    stack.opacity = 1F
    // The background and the column both fill the stack, with the background listed first.
    stack.children = ListFromArray(arrayOf<View>(background, column), true)
    return stack
}
