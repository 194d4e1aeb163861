/*
 * Builds the home screen as a stack: a full-size white background, with a column drawn above it.
 * The column holds the top decor space, the banners controller, a transparent weighted spacer and
 * the bottom decor space. The banners controller passes logout requests to the enclosing
 * HomeViewController and ignores any redirect it is asked to perform.
 */
package com.lanvovel.mellevo.ui.home.view

import com.lanvovel.mellevo.ui.home.HomeViewController
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ext.views.controller.Controller
import ic.gui.scope.ext.views.decor.BottomDecorSpace
import ic.gui.scope.ext.views.decor.TopDecorSpace
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.struct.list.fromarray.ListFromArray

fun HomeViewController.HomeView(): StackView {

    val background = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.White
    }

    val topDecorSpace = TopDecorSpace()

    // The this@HomeView label is required here: an unqualified call inside this object would
    // resolve to the override itself and recurse forever.
    val bannersViewController = object : BannersViewController() {
        override fun logoutAndGoToAuth() {
            this@HomeView.logoutAndGoToAuth()
        }
        override fun goTo(redirect: HomeRedirect) {
            // Redirects are not handled on this screen
        }
    }

    val banners = Controller(bannersViewController, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY)

    // This transparent filler has weight 1 and sits between the banners and the bottom decor
    // space. It draws nothing and only takes up column space.
    val spacer = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.Transparent
    }

    val bottomDecorSpace = BottomDecorSpace()

    val column = createColumnView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        // The array order sets the top-to-bottom order of the column's children.
        children = ListFromArray(arrayOf<View>(topDecorSpace, banners, spacer, bottomDecorSpace), true)
    }

    return createStackView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        // The background comes first so that the column is layered above it.
        children = ListFromArray(arrayOf<View>(background, column), true)
    }
}
