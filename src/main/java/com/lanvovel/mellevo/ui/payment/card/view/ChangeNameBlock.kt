/*
 * Builds a tappable row for changing a card's name. A white background, a left-aligned label read
 * from string resources and a clickable layer are stacked in one full-width, 50dp-tall stack. The
 * stack is then wrapped in a material view with rounded corners, and every tap on the clickable
 * layer calls onClick.
 */
package com.lanvovel.mellevo.ui.payment.card.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular
import ic.android.storage.res.getResString
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.GuiScope
import ic.gui.view.material.MaterialView
import ic.gui.view.simple.SimpleView
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun GuiScope.ChangeNameBlock(
  onClick: () -> Unit
): MaterialView {
  val gray = Color.Gray
  val background = createSolidView().apply {
    widthDp = Float.POSITIVE_INFINITY
    heightDp = Float.POSITIVE_INFINITY
    weight = 1f
    horizontalAlign = center
    verticalAlign = center
    opacity = 1f
    color = Color.White
  }
  val text = createTextView().apply {
    widthDp = Float.NEGATIVE_INFINITY
    heightDp = Float.NEGATIVE_INFINITY
    weight = 1f
    horizontalAlign = center
    verticalAlign = center
    textHorizontalAlign = left
    maxLinesCount = Int.MAX_VALUE
    toEllipsize = false
    strikeThrough = false
    lineSpacingExtraDp = 0f
    toUnderscore = false
    sizeSp = 15f
    font = mellevoSansProRegular
    value = getResString(R.string.changeCardName)
    color = Color.DarkerGray
    opacity = 1f
    spans = null
  }
  // The clickable layer spans the whole stack in both dimensions, so a tap anywhere on the row,
  // including over the label, reaches onClick.
  val clickable = createClickableView().apply {
    widthDp = Float.POSITIVE_INFINITY
    heightDp = Float.POSITIVE_INFINITY
    weight = 1f
    horizontalAlign = center
    verticalAlign = center
    toEnableClick = true
    setOnClickAction(object : Action {
      override fun run() {
        onClick()
      }
    })
  }
  val stack = createStackView().apply {
    widthDp = Float.POSITIVE_INFINITY
    heightDp = 50f
    horizontalAlign = center
    verticalAlign = center
    weight = 1f
    opacity = 1f
    children = ListFromArray(arrayOf<SimpleView>(background, text, clickable), true)
  }
  val material = createMaterialView()
  // The material wrapper fills its container only in the dimensions where the child does
  material.widthDp = if (stack.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
  // Example: the stack is 50dp tall rather than infinite, so the wrapper's height becomes
  // NEGATIVE_INFINITY while its width stays POSITIVE_INFINITY.
  material.heightDp = if (stack.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
  material.weight = 1f
  material.horizontalAlign = center
  material.verticalAlign = center
  // The sum is 10, and this same value is passed for each of the four radius arguments below.
  val cornerRadius = 0f + 0f + 0f + 10f
  material.setMaterialParameters(
    0f,
    cornerRadius,
    cornerRadius,
    cornerRadius,
    cornerRadius,
    1f,
    Color.toArgb(gray.red, gray.green, gray.blue, gray.alpha),
    4f,
  )
  material.child = stack
  return material
}
