/*
 * Builds the hotline block shown under the phone field: a gray hint text, an 8 dp gap, then a row
 * with a 16 dp phone icon, a 42 dp gap and the hotline number. Both texts share one 14 sp size and
 * differ in font and color. Tapping the number passes openPhoneDialer the same string resource
 * that is displayed, so the dialed number and the shown number come from one source.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular
import ic.android.app.thisApp
import ic.android.graphics.drawable.getDrawableAsBitmap
import ic.android.storage.res.getResString
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.image.ImageFromAndroidBitmap
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

/**
 * Reads no auth state. Its content depends only on app resources, and its one action is the
 * controller's openPhoneDialer.
 */
internal fun AuthViewController.HotlineView(
): ColumnView {

    val scope: ViewScope = this
    // Shared by the hint and the number text, so changing it resizes both together.
    val fontSizeSp = 14f

    val hintTextView = scope.createTextView()
    hintTextView.widthDp = Float.NEGATIVE_INFINITY
    hintTextView.heightDp = Float.NEGATIVE_INFINITY
    hintTextView.weight = 1f
    hintTextView.horizontalAlign = center
    hintTextView.verticalAlign = center
    hintTextView.textHorizontalAlign = left
    // With no line limit and ellipsis off, the hint is never cut down to a fixed number of lines.
    hintTextView.maxLinesCount = Int.MAX_VALUE
    hintTextView.toEllipsize = false
    hintTextView.sizeSp = fontSizeSp
    hintTextView.font = mellevoSansProRegular
    hintTextView.value = getResString(R.string.hot_number_text)
    // The hint color comes from an app color resource, while the number text below uses
    // Color.Black.
    hintTextView.colorArgb = thisApp.getColor(R.color.gray)
    hintTextView.opacity = 1f

    val spacer = scope.createSolidView()
    spacer.widthDp = Float.POSITIVE_INFINITY
    spacer.heightDp = 8f
    spacer.weight = 1f
    spacer.horizontalAlign = center
    spacer.verticalAlign = center
    spacer.opacity = 1f
    spacer.color = Color.Transparent

    val phoneIconView = scope.createImageView()
    phoneIconView.widthDp = 16f
    phoneIconView.heightDp = 16f
    phoneIconView.horizontalAlign = center
    phoneIconView.verticalAlign = center
    phoneIconView.opacity = 1f
    phoneIconView.toUseAntialiasing = true
    phoneIconView.scaleMode = ScaleMode.Crop
    // getDrawableAsBitmap can return null. The safe call then leaves the image null instead of
    // throwing.
    phoneIconView.image = getDrawableAsBitmap(R.drawable.ic_phone_outlined_16)?.let { ImageFromAndroidBitmap(it) }
    phoneIconView.tintColorArgb = null

    val iconSpacer = scope.createSolidView()
    iconSpacer.widthDp = 42f
    iconSpacer.heightDp = Float.POSITIVE_INFINITY
    iconSpacer.weight = 1f
    iconSpacer.horizontalAlign = center
    iconSpacer.verticalAlign = center
    iconSpacer.opacity = 1f
    iconSpacer.color = Color.Transparent

    val phoneTextView = scope.createTextView()
    phoneTextView.widthDp = Float.NEGATIVE_INFINITY
    phoneTextView.heightDp = Float.NEGATIVE_INFINITY
    phoneTextView.weight = 1f
    phoneTextView.horizontalAlign = center
    phoneTextView.verticalAlign = center
    phoneTextView.textHorizontalAlign = left
    phoneTextView.maxLinesCount = Int.MAX_VALUE
    phoneTextView.toEllipsize = false
    phoneTextView.strikeThrough = false
    phoneTextView.lineSpacingExtraDp = 0f
    phoneTextView.toUnderscore = false
    phoneTextView.sizeSp = fontSizeSp
    phoneTextView.font = mellevoSansProMedium
    phoneTextView.value = getResString(R.string.hot_number)
    phoneTextView.color = Color.Black
    phoneTextView.opacity = 1f
    phoneTextView.spans = null

    // The stack takes the size of the phone number text; the clickable area fills it
    val stackWidthDp = phoneTextView.widthDp
    val stackHeightDp = phoneTextView.heightDp

    // The dial action reads the hotline string at click time, not when the view is built. A
    // changed resource value is therefore used on the next tap.
    val clickableView = scope.createClickableView()
    clickableView.widthDp = Float.POSITIVE_INFINITY
    clickableView.heightDp = Float.POSITIVE_INFINITY
    clickableView.weight = 1f
    clickableView.horizontalAlign = center
    clickableView.verticalAlign = center
    clickableView.toEnableClick = true
    clickableView.setOnClickAction(object : Action {
        override fun run() {
            openPhoneDialer(getResString(R.string.hot_number))
        }
    })

    // Listing order inside the stack: the clickable area first, then the number text.
    val stackChildren: List<View> = ListFromArray(arrayOf<View>(clickableView, phoneTextView), true)
    val stackView = scope.createStackView()
    stackView.widthDp = stackWidthDp
    stackView.heightDp = stackHeightDp
    stackView.horizontalAlign = center
    stackView.verticalAlign = center
    stackView.weight = 1f
    stackView.opacity = 1f
    stackView.children = stackChildren

    val rowChildren: List<View> = ListFromArray(arrayOf<View>(phoneIconView, iconSpacer, stackView), true)
    val rowView = scope.createRowView()
    rowView.widthDp = Float.NEGATIVE_INFINITY
    rowView.heightDp = Float.NEGATIVE_INFINITY
    rowView.weight = 1f
    rowView.horizontalAlign = center
    rowView.verticalAlign = center
    // The row reassigns its children on every update only when the list reports itself dynamic.
    // Otherwise they are set once here and no update action is installed.
    if (rowChildren is PossiblyDynamic && rowChildren.isDynamic) {
        rowView.setUpdateAction(object : Action {
            override fun run() {
                rowView.children = rowChildren
            }
        })
    } else {
        rowView.children = rowChildren
    }

    // The outer column holds the hint, the gap and the row. A dynamic list is reassigned on each
    // update and the method returns early. A static list is set once and gets an update action
    // only when onUpdate is not DoNothing.
    val children: List<View> = ListFromArray(arrayOf<View>(hintTextView, spacer, rowView), true)
    val onUpdate: () -> Unit = DoNothing
    val columnView = scope.createColumnView()
    columnView.widthDp = Float.POSITIVE_INFINITY
    columnView.heightDp = Float.NEGATIVE_INFINITY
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
