/*
 * Builds a text-entry block as a column of three views: a caption line, a fixed 20 dp transparent
 * gap and an editable input. The caller supplies all state through lambdas. The caption's update
 * action reads getTextBefore and isError, the input's update action reads getValue, and each typed
 * change goes out through onTextChanged, so the field keeps no text of its own. The surrounding
 * GuiScope decides when those update actions run.
 */
package com.lanvovel.mellevo.ui.common.views

import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.GuiScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.Status
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

@Suppress("FunctionName")
fun GuiScope.TextField(
    placeholder: String? = null,
    getTextBefore: () -> String,
    onTextChanged: (String) -> Unit,
    getValue: () -> String,
    isError: () -> Boolean = { false },
    inputMode: InputMode
): ColumnView {

    val scope = this

    // One value sets the caption's side padding, the gap height and the input's text size, so
    // changing it alters all three.
    val paddingDp = 20f

    val textView = scope.createTextView()
    textView.widthDp = Float.POSITIVE_INFINITY
    textView.heightDp = Float.NEGATIVE_INFINITY
    textView.weight = 1f
    textView.horizontalAlign = center
    textView.verticalAlign = center
    textView.textHorizontalAlign = center
    textView.maxLinesCount = Int.MAX_VALUE
    textView.toEllipsize = false
    textView.lineSpacingExtraDp = 0f
    textView.sizeSp = 15f
    textView.font = mellevoSansProMedium
    textView.opacity = 1f
    textView.setUpdateAction(object : Action {
        override fun run() {
            // Colour and text are re-read on every update, so the caption turns red once isError
            // returns true and grey otherwise, without rebuilding the view.
            textView.color = if (isError()) Color.Red else Color.fromArgb(0xFF9B9B9B.toInt())
            textView.value = getTextBefore()
        }
    })

    val textPadding = scope.createPadding()
    // The padding copies the caption's infinite-width setting. The width is POSITIVE_INFINITY, so
    // the padding gets POSITIVE_INFINITY, while the NEGATIVE_INFINITY height maps to
    // NEGATIVE_INFINITY.
    textPadding.widthDp = if (textView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    textPadding.heightDp = if (textView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    textPadding.horizontalAlign = center
    textPadding.verticalAlign = center
    textPadding.leftPaddingDp = paddingDp
    textPadding.rightPaddingDp = paddingDp
    textPadding.topPaddingDp = 0f
    textPadding.bottomPaddingDp = 0f
    textPadding.child = textView

    val spacer = scope.createSolidView()
    spacer.widthDp = Float.POSITIVE_INFINITY
    spacer.heightDp = paddingDp
    spacer.weight = 1f
    spacer.horizontalAlign = center
    spacer.verticalAlign = center
    spacer.opacity = 1f
    spacer.color = Color.Transparent

    val black = Color.Black

    val textInputView = scope.createTextInputView()
    textInputView.widthDp = Float.POSITIVE_INFINITY
    textInputView.heightDp = Float.NEGATIVE_INFINITY
    textInputView.weight = 1f
    textInputView.horizontalAlign = center
    textInputView.verticalAlign = center
    textInputView.opacity = 1f
    textInputView.textHorizontalAlign = center
    textInputView.maxLinesCount = Int.MAX_VALUE
    textInputView.maxLength = Int.MAX_VALUE
    textInputView.setOnFocusChangedAction(object : Action1<Boolean> {
        override fun run(arg: Boolean) {}
    })
    textInputView.paddingDp = 0f
    textInputView.status = Status.Editable
    // Reusing paddingDp gives the input a 20 sp text size.
    textInputView.sizeSp = paddingDp
    textInputView.font = mellevoSansProMedium
    textInputView.colorArgb = Color.toArgb(black.red, black.green, black.blue, black.alpha)
    textInputView.inputMode = inputMode
    textInputView.hintColor = Color.fromArgb(0xFF9B9B9B.toInt())
    // A null placeholder becomes an empty hint.
    textInputView.hintText = placeholder.orEmpty()
    textInputView.setUpdateAction(object : Action {
        override fun run() {
            // The shown value is pulled from getValue on each update, so the caller's state must
            // already hold what onTextChanged received, or the typed text is replaced.
            textInputView.value = getValue()
        }
    })
    textInputView.onInputAction = object : Action1<String> {
        override fun run(arg: String) {
            // Every input change is forwarded as the whole current string.
            onTextChanged(arg)
        }
    }
    textInputView.onOkayAction = OnOkayAction.HideKeyboard
    textInputView.toFocusByDefault = false

    // The list order sets the column from top to bottom: caption, gap, input.
    val children: List<View> = ListFromArray(arrayOf<View>(textPadding, spacer, textInputView), true)

    val onUpdate: () -> Unit = DoNothing

    val columnView = scope.createColumnView()
    columnView.widthDp = Float.POSITIVE_INFINITY
    columnView.heightDp = Float.NEGATIVE_INFINITY
    columnView.weight = 1f
    columnView.horizontalAlign = center
    columnView.verticalAlign = center
    columnView.animateLayoutChanges = false

    // Dynamic children are re-applied on every update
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

    // The update action is attached only when onUpdate differs from DoNothing; otherwise the
    // column gets no update action of its own and keeps the children set above.
    if (onUpdate != DoNothing) {
        columnView.setUpdateAction(object : Action {
            override fun run() {
                onUpdate()
            }
        })
    }

    return columnView

}
