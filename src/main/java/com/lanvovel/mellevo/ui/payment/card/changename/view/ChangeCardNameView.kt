/*
 * Builds the rename screen as a vertical column. Its sections are a top decor space, an optional
 * title bar, a padded form and a bottom decor space. The form's text input and the controller's
 * cardName feed each other: typing stores the text and calls updateView, and the input's update
 * action writes cardName back into the field. The finish button's state is computed from isWaiting
 * and cardName, and its click calls submit.
 */
package com.lanvovel.mellevo.ui.payment.card.changename.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular
import com.lanvovel.mellevo.ui.common.views.ButtonState
import com.lanvovel.mellevo.ui.common.views.MainButton
import com.lanvovel.mellevo.ui.common.views.TitleBar
import com.lanvovel.mellevo.ui.payment.card.changename.ChangeCardNameViewController
import com.lanvovel.mellevo.ui.payment.card.changename.impl.submit
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.ext.views.decor.BottomDecorSpace
import ic.gui.scope.ext.views.decor.TopDecorSpace
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.Status
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.fromarray.ListFromArray

// Each section may be skipped; a skipped section is reported to Crashlytics.
internal fun ChangeCardNameViewController.ChangeCardNameView(): ColumnView {
    // Sections are appended in order, so their order here is their order on screen.
    val list: EditableList<View> = DefaultEditableList()
    try {
        list.add(TopDecorSpace())
    } catch (skip: Skip) {
        Firebase.crashlytics.recordException(skip)
    }
    try {
        // Hiding the title bar works by throwing Skip, which leaves it out of the list, though it
        // is still recorded as an exception.
        if (!toShowTitleBar) throw Skip
        list.add(
            TitleBar {
                // Tapping the title bar's back control runs the controller's goBack, which in the
                // activity finishes without a result.
                goBack()
            }
        )
    } catch (skip: Skip) {
        Firebase.crashlytics.recordException(skip)
    }
    try {
        // The form's children in top-to-bottom order are: a transparent filler, the label, a 5dp
        // gap, the input, a 5dp gap, a 1dp LighterGray line, a second transparent filler and the
        // button.
        val views = arrayOf<View>(
            createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.POSITIVE_INFINITY
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                color = Color.Transparent
            },
            createTextView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.NEGATIVE_INFINITY
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                textHorizontalAlign = left
                maxLinesCount = Int.MAX_VALUE
                toEllipsize = false
                strikeThrough = false
                lineSpacingExtraDp = 0.0f
                toUnderscore = false
                sizeSp = 12.0f
                font = mellevoSansProRegular
                // The label text comes from the app's string resources, so it follows the device
                // language.
                value = getResString(R.string.cardName)
                color = Color.DarkGray
                opacity = 1.0f
                spans = null
            },
            createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = 5.0f
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                color = Color.Transparent
            },
            createTextInputView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.NEGATIVE_INFINITY
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                textHorizontalAlign = left
                maxLinesCount = Int.MAX_VALUE
                maxLength = Int.MAX_VALUE
                // Focus changes are ignored
                setOnFocusChangedAction(object : Action1<Boolean> {
                    override fun run(isFocused: Boolean) {}
                })
                paddingDp = 0.0f
                status = Status.Editable
                sizeSp = 15.0f
                font = mellevoSansProMedium
                val black = Color.Black
                // Rebuilds black from its own channels, so the typed text is black.
                colorArgb = Color.toArgb(black.red, black.green, black.blue, black.alpha)
                inputMode = InputMode.CommonText
                hintColor = black
                // The hint is empty, so its black colour is never seen.
                hintText = ""
                setUpdateAction(object : Action {
                    override fun run() {
                        // Each update copies the controller's cardName into the field, keeping the
                        // field in line with the stored name.
                        this@apply.value = this@ChangeCardNameView.cardName
                    }
                })
                onInputAction = object : Action1<String> {
                    override fun run(text: String) {
                        // The name is stored before updateView runs, so the button's getState
                        // below sees the new text on that update.
                        this@ChangeCardNameView.cardName = text
                        this@ChangeCardNameView.updateView()
                    }
                }
                onOkayAction = OnOkayAction.HideKeyboard
                toFocusByDefault = true
            },
            createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = 5.0f
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                color = Color.Transparent
            },
            createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = 1.0f
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                color = Color.LighterGray
            },
            createSolidView().apply {
                widthDp = Float.POSITIVE_INFINITY
                heightDp = Float.POSITIVE_INFINITY
                weight = 1.0f
                horizontalAlign = center
                verticalAlign = center
                opacity = 1.0f
                color = Color.Transparent
            },
            MainButton(
                getText = {
                    getResString(R.string.finish1)
                },
                getState = {
                    when {
                        // isWaiting is checked first, so a pending submit shows Waiting whatever
                        // the name. Otherwise "  " gives Inactive because it is blank, and "Visa"
                        // gives Active.
                        isWaiting -> ButtonState.Waiting
                        cardName.isBlank() -> ButtonState.Inactive
                        else -> ButtonState.Active
                    }
                },
                onClick = {
                    submit()
                },
            ),
        )
        // Both dimensions are POSITIVE_INFINITY, which the padding below copies.
        val columnView = createColumnView().apply {
            widthDp = Float.POSITIVE_INFINITY
            heightDp = Float.POSITIVE_INFINITY
            children = ListFromArray(views, true)
        }
        list.add(
            createPadding().apply {
                // The padding takes POSITIVE_INFINITY when the column's size is POSITIVE_INFINITY
                // and NEGATIVE_INFINITY otherwise. Here both sizes are POSITIVE_INFINITY, so both
                // come out as POSITIVE_INFINITY.
                widthDp = if (columnView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
                heightDp = if (columnView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
                horizontalAlign = center
                verticalAlign = center
                leftPaddingDp = 16.0f
                rightPaddingDp = 16.0f
                topPaddingDp = 16.0f
                bottomPaddingDp = 16.0f
                child = columnView
            }
        )
    } catch (skip: Skip) {
        Firebase.crashlytics.recordException(skip)
    }
    try {
        list.add(BottomDecorSpace())
    } catch (skip: Skip) {
        Firebase.crashlytics.recordException(skip)
    }
    // The list is frozen once every section has had its chance to be added; nothing is appended
    // after this point.
    list.freeze()
    // onUpdate is DoNothing, so the update actions below call it without effect.
    val onUpdate: () -> Unit = DoNothing
    val view = createColumnView()
    view.widthDp = Float.POSITIVE_INFINITY
    view.heightDp = Float.POSITIVE_INFINITY
    view.weight = 1.0f
    view.horizontalAlign = center
    view.verticalAlign = center
    view.animateLayoutChanges = false
    // A dynamic list is reassigned as the children on every update. A static one is assigned only
    // once, in the else branch.
    if (list is PossiblyDynamic && list.isDynamic) {
        view.setUpdateAction(object : Action {
            override fun run() {
                view.children = list
                onUpdate()
            }
        })
    } else {
        view.children = list
        // With onUpdate equal to DoNothing, this check fails and no update action is attached to
        // the outer column.
        if (onUpdate != DoNothing) {
            view.setUpdateAction(object : Action {
                override fun run() {
                    onUpdate()
                }
            })
        }
    }
    return view
}
