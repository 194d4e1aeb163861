/*
 * Builds the SMS code entry as a stack of a row of digit cells and an invisible text input laid
 * over it that receives the keyboard. Each input event reaches onInput, which appends digits or
 * drops the last one, writes a new EnterSmsCode into the controller's state, clears isCodeError
 * and calls updateView. That update redraws the cells from getState().smsCode and resets the input
 * field to a single space, so the next event can be read relative to that space. The code keeps
 * only digits and is cut to OTP_LENGTH characters.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.config.OTP_LENGTH
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.font.Font
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.gui.view.input.InputEvent
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.Status
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.fromarray.ListFromArray
import ic.text.TextBuffer

internal fun AuthViewController.SmsCodeInput(
    getState: () -> AuthState.EnterSmsCode,
): StackView {

    // Seven cells give four digit cells at indices 0, 2, 4 and 6 and three spacers at 1, 3 and 5.
    val inputCellsCount = 7
    val inputViewSizeSp = 21f
    val inputCellsPaddingDp = 15f

    // Even cells show the code digits, odd cells are spacers between them
    val cells = DefaultEditableList<View>()
    for (index in 0 until inputCellsCount) {
        try {
            val isPoint = index % 2 == 0
            val cell: View = if (isPoint) {
                // Maps a cell index to a digit position, e.g. cell 4 shows the third digit, at
                // index 2.
                val pointIndex = index / 2
                createTextView().apply {
                    widthDp = 28f
                    heightDp = Float.NEGATIVE_INFINITY
                    weight = 1f
                    horizontalAlign = center
                    verticalAlign = center
                    textHorizontalAlign = center
                    maxLinesCount = Int.MAX_VALUE
                    toEllipsize = false
                    lineSpacingExtraDp = 0f
                    sizeSp = inputViewSizeSp
                    font = Font.default
                    opacity = 1f
                    setUpdateAction(object : Action {
                        override fun run() {
                            // Red marks a rejected code; a cell whose position is past the end of
                            // the code shows a bullet, e.g. with code "12", cell 4 shows the
                            // bullet.
                            this@apply.color = if (isCodeError) Color.Red else Color.Black
                            this@apply.value = getState().smsCode.getOrNull(pointIndex)?.toString() ?: "•"
                        }
                    })
                }
            } else {
                // Spacer cells are transparent and only add width between the digit cells.
                createSolidView().apply {
                    widthDp = 28f
                    heightDp = Float.POSITIVE_INFINITY
                    weight = 1f
                    horizontalAlign = center
                    verticalAlign = center
                    opacity = 1f
                    color = Color.Transparent
                }
            }
            cells.add(cell)
        } catch (skip: Skip) {
            Firebase.crashlytics.recordException(skip)
        }
    }
    val cellsList: List<View> = cells

    val row = createRowView().apply {
        widthDp = Float.NEGATIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        // A list that reports itself as dynamic is reassigned as children on every view update;
        // otherwise the children are set once.
        if (cellsList is PossiblyDynamic && cellsList.isDynamic) {
            setUpdateAction(object : Action {
                override fun run() {
                    this@apply.children = cellsList
                }
            })
        } else {
            children = cellsList
        }
    }

    val rowPadding = createPadding().apply {
        widthDp = if (row.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        heightDp = if (row.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        leftPaddingDp = inputCellsPaddingDp
        rightPaddingDp = inputCellsPaddingDp
        topPaddingDp = inputCellsPaddingDp
        bottomPaddingDp = inputCellsPaddingDp
        child = row
    }

    // The field always holds a single space: an empty value means it was erased,
    // anything after the leading space is newly typed text.
    val onInput = object : Action1<String> {
        override fun run(input: String) {
            if (input.isEmpty()) {
                // An empty value is always handled as a backspace.
                val inputEvent: InputEvent = InputEvent.Backspace
                val smsCode = getState().smsCode
                when (inputEvent) {
                    is InputEvent.Character -> {
                        val enterSmsCode = getState()
                        val digits = TextBuffer()
                        for (char in smsCode + inputEvent.character) {
                            try {
                                if (char.isDigit()) digits.putCharacter(char)
                            } catch (skip: Skip) {
                                Firebase.crashlytics.recordException(skip)
                            }
                        }
                        state = enterSmsCode.copy(
                            smsCode = digits.toString().take(OTP_LENGTH),
                        )
                        isCodeError = false
                        updateView()
                    }

                    is InputEvent.Backspace -> {
                        // A backspace on an empty code changes nothing and leaves isCodeError as
                        // it is; otherwise the last digit is removed, e.g. "123" becomes "12".
                        if (smsCode.isNotEmpty()) {
                            state = getState().copy(
                                smsCode = smsCode.substring(0..smsCode.lastIndex - 1),
                            )
                            isCodeError = false
                            updateView()
                        }
                    }
                }
            } else if (input.startsWith(" ")) {
                // Index 0 is the kept space, and each later character is appended one at a time
                // through the digit filter, e.g. code "12" and input " 3a" give "123"; the "a" is
                // dropped but still clears isCodeError.
                for ((index, char) in input.withIndex()) {
                    if (index > 0) {
                        val inputEvent = InputEvent.Character(char)
                        val smsCode = getState().smsCode
                        val enterSmsCode = getState()
                        val digits = TextBuffer()
                        for (codeChar in smsCode + inputEvent.character) {
                            try {
                                if (codeChar.isDigit()) digits.putCharacter(codeChar)
                            } catch (skip: Skip) {
                                Firebase.crashlytics.recordException(skip)
                            }
                        }
                        // take keeps the first OTP_LENGTH digits, so digits typed once the code is
                        // full are discarded and do not replace earlier ones.
                        state = enterSmsCode.copy(
                            smsCode = digits.toString().take(OTP_LENGTH),
                        )
                        isCodeError = false
                        updateView()
                    }
                }
            } else {
                // When the value does not start with the space, every character, the first
                // included, is treated as typed input.
                for (char in input) {
                    val inputEvent = InputEvent.Character(char)
                    val smsCode = getState().smsCode
                    val enterSmsCode = getState()
                    val digits = TextBuffer()
                    for (codeChar in smsCode + inputEvent.character) {
                        try {
                            if (codeChar.isDigit()) digits.putCharacter(codeChar)
                        } catch (skip: Skip) {
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                    state = enterSmsCode.copy(
                        smsCode = digits.toString().take(OTP_LENGTH),
                    )
                    isCodeError = false
                    updateView()
                }
            }
        }
    }

    val transparent = Color.Transparent

    val inputView = createTextInputView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        textHorizontalAlign = left
        maxLinesCount = Int.MAX_VALUE
        maxLength = Int.MAX_VALUE
        setOnFocusChangedAction(object : Action1<Boolean> {
            override fun run(arg: Boolean) {}
        })
        paddingDp = 0f
        status = Status.Editable
        // Zero text size together with transparent text and hint colours keeps the field invisible
        // while the digit row beneath it shows the code.
        sizeSp = 0f
        font = null
        colorArgb = Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha)
        inputMode = InputMode.Integer
        hintColor = transparent
        hintText = ""
        // Runs on every update, including the one onInput triggers, so after each handled event
        // the field holds one space again.
        setUpdateAction(object : Action {
            override fun run() {
                this@apply.value = " "
            }
        })
        onInputAction = onInput
        onOkayAction = OnOkayAction.HideKeyboard
        toFocusByDefault = true
    }

    // The input view is the second child and fills the stack, covering the padded row of cells.
    return createStackView().apply {
        widthDp = Float.NEGATIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        weight = 1f
        opacity = 1f
        children = ListFromArray(arrayOf<View>(rowPadding, inputView), true)
    }
}
