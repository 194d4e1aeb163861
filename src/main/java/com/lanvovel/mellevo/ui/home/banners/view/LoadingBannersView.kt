/*
 * Builds the placeholder shown while banners load: a light gray block with a 40 dp indeterminate
 * progress indicator tinted mellevoBlue at its centre. The block sits inside an aspect-ratio view,
 * so its shape comes from a fixed ratio rather than a fixed height. It is then wrapped in a
 * transparent material view and 20 dp of side padding. It reads no banner data and registers no
 * update action, so nothing changes once it is built.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import com.lanvovel.mellevo.ui.common.mellevoBlue
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.view.View
import ic.gui.view.padding.PaddingView
import ic.struct.list.fromarray.ListFromArray

fun BannersViewController.LoadingBannersView(): PaddingView {
    val background = createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.weight = 1f
    background.horizontalAlign = center
    background.verticalAlign = center
    background.opacity = 1f
    background.color = Color.EvenLighterGray
    val progressIndicator = createIndeterminateProgressIndicator()
    progressIndicator.widthDp = 40f
    progressIndicator.heightDp = 40f
    progressIndicator.horizontalAlign = center
    progressIndicator.verticalAlign = center
    progressIndicator.colorArgb = Color.toArgb(mellevoBlue.red, mellevoBlue.green, mellevoBlue.blue, mellevoBlue.alpha)
    val stackView = createStackView()
    stackView.widthDp = Float.POSITIVE_INFINITY
    stackView.heightDp = Float.POSITIVE_INFINITY
    // Both children are centred in a stack that fills the available space, so the indicator sits
    // in the middle of the gray fill.
    stackView.children = ListFromArray(arrayOf<View>(background, progressIndicator), true)
    val aspectRatioView = createAspectRatioView()
    aspectRatioView.widthDp = Float.POSITIVE_INFINITY
    aspectRatioView.heightDp = Float.NEGATIVE_INFINITY
    aspectRatioView.weight = 1f
    aspectRatioView.horizontalAlign = center
    aspectRatioView.verticalAlign = center
    aspectRatioView.child = stackView
    // One fixed ratio is used on every screen, so changing this value reshapes the whole
    // placeholder.
    aspectRatioView.aspectRatio = 1.7268041f
    val transparent = Color.Transparent
    val materialView = createMaterialView()
    // The material view copies the aspect view's size mode: positive-infinity width stays positive
    // infinity, and negative-infinity height stays negative infinity.
    materialView.widthDp = if (aspectRatioView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    materialView.heightDp = if (aspectRatioView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    materialView.weight = 1f
    materialView.horizontalAlign = center
    materialView.verticalAlign = center
    // The colour argument is fully transparent, so the visible fill comes from the gray background
    // inside.
    materialView.setMaterialParameters(
        0f,
        10f,
        10f,
        10f,
        10f,
        0f,
        Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha),
        0f
    )
    materialView.child = aspectRatioView
    val paddingView = createPadding()
    paddingView.widthDp = if (materialView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    paddingView.heightDp = if (materialView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
    paddingView.horizontalAlign = center
    paddingView.verticalAlign = center
    // 20 dp on each side, which is wider than the 10 dp inset that the loaded slider uses.
    paddingView.leftPaddingDp = 20f
    paddingView.rightPaddingDp = 20f
    paddingView.topPaddingDp = 0f
    paddingView.bottomPaddingDp = 0f
    paddingView.child = materialView
    return paddingView
}
