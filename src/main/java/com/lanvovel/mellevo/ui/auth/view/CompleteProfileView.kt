/*
 * Builds the profile-completion column of the auth flow: a name text field, a birthday label and a
 * tappable date display, separated by fixed-height transparent spacers. Every displayed value
 * comes from getState(), which is called anew inside lambdas and update actions, so the views show
 * the latest AuthState.CompleteProfile after each updateView(). Edits flow back the same way. The
 * name field and the date picker each replace state with a copy holding the new value, clear their
 * own error flag and call updateView() so dependent views refresh. Errors are shown from the
 * controller's isNameError and isDateError, which this code only ever clears.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import com.lanvovel.mellevo.ui.common.popups.datepicker.showDatePickerPopup
import com.lanvovel.mellevo.ui.common.views.TextField
import ic.android.storage.res.getResString
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.input.InputMode
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.fromarray.ListFromArray
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

fun AuthViewController.CompleteProfileView(
    getState: () -> AuthState.CompleteProfile
): ColumnView {

    val topSpace = createSolidView()
    topSpace.widthDp = Float.POSITIVE_INFINITY
    topSpace.heightDp = 100F
    topSpace.weight = 1F
    topSpace.horizontalAlign = center
    topSpace.verticalAlign = center
    topSpace.opacity = 1F
    topSpace.color = Color.Transparent

    // While isNameError is set, the hint switches to the blank-field message. The flag itself is
    // also passed to the field so it can show its error state.
    val nameField = TextField(
        getResString(R.string.reg_name),
        {
            if (isNameError) {
                getResString(R.string.blank_field)
            } else {
                getResString(R.string.first_last_name)
            }
        },
        { value: String ->
            state = getState().copy(
                name = value
            )
            // Typing clears the name error at once. updateView() then re-runs the update actions
            // so the hint and error display go back to normal.
            isNameError = false
            updateView()
        },
        { getState().name },
        { isNameError },
        InputMode.CommonText
    )

    val nameSpace = createSolidView()
    nameSpace.widthDp = Float.POSITIVE_INFINITY
    nameSpace.heightDp = 30F
    nameSpace.weight = 1F
    nameSpace.horizontalAlign = center
    nameSpace.verticalAlign = center
    nameSpace.opacity = 1F
    nameSpace.color = Color.Transparent

    val birthdayLabel = createTextView()
    birthdayLabel.widthDp = Float.NEGATIVE_INFINITY
    birthdayLabel.weight = 1F
    birthdayLabel.horizontalAlign = center
    birthdayLabel.verticalAlign = center
    birthdayLabel.textHorizontalAlign = left
    birthdayLabel.maxLinesCount = Int.MAX_VALUE
    birthdayLabel.toEllipsize = false
    birthdayLabel.sizeSp = 15F
    birthdayLabel.font = mellevoSansProMedium
    birthdayLabel.value = getResString(R.string.birthday_reg)
    birthdayLabel.opacity = 1F
    birthdayLabel.setUpdateAction(object : Action {
        override fun run() {
            // Re-evaluated on every update: the label turns red while the date is in error, and
            // otherwise uses a fixed ARGB value.
            val labelColor = if (isDateError) Color.Red else Color.fromArgb(0xFF9B9B9B.toInt())
            birthdayLabel.colorArgb = Color.toArgb(labelColor.red, labelColor.green, labelColor.blue, labelColor.alpha)
        }
    })

    val birthdaySpace = createSolidView()
    birthdaySpace.widthDp = Float.POSITIVE_INFINITY
    birthdaySpace.heightDp = 20F
    birthdaySpace.weight = 1F
    birthdaySpace.horizontalAlign = center
    birthdaySpace.verticalAlign = center
    birthdaySpace.opacity = 1F
    birthdaySpace.color = Color.Transparent

    val dateView = createTextView()
    dateView.widthDp = Float.NEGATIVE_INFINITY
    dateView.heightDp = Float.NEGATIVE_INFINITY
    dateView.weight = 1F
    dateView.horizontalAlign = center
    dateView.verticalAlign = center
    dateView.textHorizontalAlign = left
    dateView.maxLinesCount = Int.MAX_VALUE
    dateView.toEllipsize = false
    dateView.lineSpacingExtraDp = 0F
    dateView.sizeSp = 20F
    dateView.font = mellevoSansProMedium
    dateView.opacity = 1F
    dateView.setUpdateAction(object : Action {
        override fun run() {
            // Color priority: with no date picked the text stays gray even if isDateError is set.
            // Only a chosen date can show red or black.
            dateView.color = if (getState().dateOfBirth == null) Color.Gray else {
                if (isDateError) Color.Red else Color.Black
            }
            // Placeholder date is shown until the user picks one
            dateView.value = if (getState().dateOfBirth == null) {
                "01.01.2001"
            } else {
                // Reached only when dateOfBirth was non-null in the check above. The date is
                // formatted as two-digit day, two-digit month and four-digit year separated by
                // dots, using the current locale.
                getState().dateOfBirth!!.formatTime("dd.MM.yyyy", currentLocale, false)
            }
        }
    })

    // Both values read as NEGATIVE_INFINITY and are copied into dateStack, so the stack takes the
    // date text's size settings. The clickable inside it is POSITIVE_INFINITY in both directions.
    val dateWidthDp = dateView.widthDp
    val dateHeightDp = dateView.heightDp

    // Transparent clickable area under the date text that opens the date picker
    val dateClickable = createClickableView()
    dateClickable.widthDp = Float.POSITIVE_INFINITY
    dateClickable.heightDp = Float.POSITIVE_INFINITY
    dateClickable.weight = 1F
    dateClickable.horizontalAlign = center
    dateClickable.verticalAlign = center
    dateClickable.toEnableClick = true
    dateClickable.setOnClickAction(object : Action {
        override fun run() {
            // The keyboard is hidden before the popup opens. The current date, which may be null,
            // is passed to the picker as its starting value.
            hideKeyboard()
            showDatePickerPopup(
                { dateOfBirth ->
                    state = getState().copy(
                        dateOfBirth = dateOfBirth
                    )
                    // A pick replaces state with a copy holding the chosen date and clears the
                    // date error, then updateView() redraws the label color and the date text.
                    isDateError = false
                    updateView()
                },
                getState().dateOfBirth
            )
        }
    })

    val dateStack = createStackView()
    dateStack.widthDp = dateWidthDp
    dateStack.heightDp = dateHeightDp
    dateStack.horizontalAlign = center
    dateStack.verticalAlign = center
    dateStack.weight = 1F
    dateStack.opacity = 1F
    dateStack.children = ListFromArray(arrayOf<View>(dateClickable, dateView), true)

    val children = ListFromArray<View>(
        arrayOf(topSpace, nameField, nameSpace, birthdayLabel, birthdaySpace, dateStack),
        true
    )
    val onUpdate: () -> Unit = DoNothing
    val column = createColumnView()
    column.widthDp = Float.POSITIVE_INFINITY
    column.heightDp = Float.POSITIVE_INFINITY
    column.weight = 1F
    column.horizontalAlign = center
    column.verticalAlign = center
    column.animateLayoutChanges = false
    // A dynamic child list is reassigned on each update and the function returns early; otherwise
    // the children are set once below.
    if (children is PossiblyDynamic && children.isDynamic) {
        column.setUpdateAction(object : Action {
            override fun run() {
                column.children = children
                onUpdate()
            }
        })
        return column
    }
    column.children = children
    // onUpdate is DoNothing here, so this check registers no update action and the column keeps
    // only the children set above.
    if (onUpdate != DoNothing) {
        column.setUpdateAction(object : Action {
            override fun run() {
                onUpdate()
            }
        })
    }
    return column
}
