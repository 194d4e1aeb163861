/*
 * Builds the date picker popup as a tree of views: a rounded material wrapper holds a stack of a
 * white background, a touch-screening layer and a column. The column has a spinner date picker
 * above a done button. Each picker change is written into the controller's date, and then
 * updateView runs. Update actions read that state back: the picker shows date, while the done
 * label and its clickable both call isDateValid. So the label is gray and clicks are off whenever
 * the date is not valid. Tapping done calls closePopup.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.popups.datepicker.DatePickerViewController
import com.lanvovel.mellevo.ui.common.popups.datepicker.impl.isDateValid
import com.lanvovel.mellevo.ui.common.mellevoWhite

import ic.android.storage.res.getResString
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.align.right
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.datepicker.DatePickerView
import ic.gui.view.material.MaterialView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.fromarray.ListFromArray
import ic.util.time.Time

/**
 * The controller is the receiver and also serves as the ViewScope that creates every child view
 * below.
 */
fun DatePickerViewController.DatePickerPopupView(): MaterialView {

    val scope: ViewScope = this

    // The same radius is passed four times to setMaterialParameters further down.
    val radiusDp = 24f

    // White background filling the popup
    val background = scope.createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.weight = 1f
    background.horizontalAlign = center
    background.verticalAlign = center
    background.opacity = 1f
    background.color = mellevoWhite

    // Keeps touches from passing through the popup
    val touchScreening = scope.createTouchScreeningView()
    touchScreening.widthDp = Float.POSITIVE_INFINITY
    touchScreening.heightDp = Float.POSITIVE_INFINITY
    touchScreening.horizontalAlign = center
    touchScreening.verticalAlign = center

    val datePicker = scope.createDatePickerView(DatePickerView.Style.Spinners)
    datePicker.widthDp = Float.NEGATIVE_INFINITY
    datePicker.heightDp = Float.NEGATIVE_INFINITY
    datePicker.horizontalAlign = center
    datePicker.verticalAlign = center
    // The value is stored before updateView runs, so every update action below reads the new date.
    datePicker.setOnValueChangedAction(object : Action1<Time> {
        override fun run(arg: Time) {
            date = arg
            updateView()
        }
    })
    // On each update the picker is set to the controller's date, so a date changed elsewhere is
    // shown here too.
    datePicker.setUpdateAction(object : Action {
        override fun run() {
            datePicker.value = date
        }
    })

    // The label is read and uppercased once, when the popup is built; update actions only change
    // its color.
    val doneLabel = getResString(R.string.done).uppercase()

    val doneText = scope.createTextView()
    doneText.widthDp = Float.NEGATIVE_INFINITY
    doneText.weight = 1f
    doneText.horizontalAlign = center
    doneText.verticalAlign = center
    doneText.textHorizontalAlign = left
    doneText.maxLinesCount = Int.MAX_VALUE
    doneText.toEllipsize = false
    doneText.sizeSp = 15f
    doneText.font = null
    doneText.value = doneLabel
    doneText.opacity = 1f
    // Black when isDateValid returns true and gray otherwise; the chosen color's components are
    // packed into an ARGB int on each update.
    doneText.setUpdateAction(object : Action {
        override fun run() {
            val color = if (isDateValid()) Color.Black else Color.Gray
            doneText.colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
        }
    })

    val paddingDp = 20f

    val donePadding = scope.createPadding()
    // Each axis becomes positive infinity only when doneText already has that value on the same
    // axis. doneText's width is negative infinity, so the padding's width is too, and its height
    // follows doneText.heightDp.
    donePadding.widthDp =
        if (doneText.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    donePadding.heightDp =
        if (doneText.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    donePadding.horizontalAlign = center
    donePadding.verticalAlign = center
    donePadding.leftPaddingDp = paddingDp
    donePadding.rightPaddingDp = paddingDp
    donePadding.topPaddingDp = paddingDp
    donePadding.bottomPaddingDp = paddingDp
    donePadding.child = doneText

    // The padded label's sizes are reused for the button stack below, so the stack takes the same
    // size rules as the padded label.
    val doneWidthDp = donePadding.widthDp
    val doneHeightDp = donePadding.heightDp

    val doneClickable = scope.createClickableView()
    doneClickable.widthDp = Float.POSITIVE_INFINITY
    doneClickable.heightDp = Float.POSITIVE_INFINITY
    doneClickable.weight = 1f
    doneClickable.horizontalAlign = center
    doneClickable.verticalAlign = center
    // The click itself does not check the date; it depends on the update action below turning the
    // click off while the date is not valid.
    doneClickable.setOnClickAction(object : Action {
        override fun run() {
            closePopup()
        }
    })
    doneClickable.setUpdateAction(object : Action {
        override fun run() {
            doneClickable.toEnableClick = isDateValid()
        }
    })

    val doneButton = scope.createStackView()
    doneButton.widthDp = doneWidthDp
    doneButton.heightDp = doneHeightDp
    doneButton.horizontalAlign = right
    doneButton.verticalAlign = center
    doneButton.weight = 1f
    doneButton.opacity = 1f
    doneButton.children = ListFromArray<View>(arrayOf(doneClickable, donePadding), true)

    val columnChildren = ListFromArray<View>(arrayOf(datePicker, doneButton), true)
    // Because onUpdate stays DoNothing, the else branch below sets the children once and installs
    // no update action.
    val onUpdate: () -> Unit = DoNothing

    val column = scope.createColumnView()
    column.widthDp = Float.NEGATIVE_INFINITY
    column.heightDp = Float.NEGATIVE_INFINITY
    column.weight = 1f
    column.horizontalAlign = center
    column.verticalAlign = center
    column.animateLayoutChanges = false
    // A list that reports itself dynamic has the children assigned again on every update; any
    // other list is assigned once here.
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

    val content = scope.createStackView()
    content.widthDp = Float.NEGATIVE_INFINITY
    content.heightDp = Float.NEGATIVE_INFINITY
    content.horizontalAlign = center
    content.verticalAlign = center
    content.weight = 1f
    content.opacity = 1f
    // Children are listed background, touch screening and then the column with the picker and
    // button.
    content.children = ListFromArray<View>(arrayOf(background, touchScreening, column), true)

    val transparent = Color.Transparent

    val material = scope.createMaterialView()
    // The material copies positive infinity from content on each axis and otherwise takes negative
    // infinity, the same rule used for the done padding.
    material.widthDp =
        if (content.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.heightDp =
        if (content.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    material.weight = 1f
    material.horizontalAlign = center
    material.verticalAlign = center
    // The shared radius is passed four times, and the transparent color is unpacked into an ARGB
    // int in the same way as the label color.
    material.setMaterialParameters(
        0f,
        radiusDp,
        radiusDp,
        radiusDp,
        radiusDp,
        0f,
        Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha),
        0f
    )
    material.child = content
    return material

}
