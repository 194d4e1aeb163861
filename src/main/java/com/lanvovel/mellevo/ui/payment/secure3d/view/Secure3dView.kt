/*
 * Builds the 3-D Secure screen for a controller: a white full-size background stacked with a
 * column holding top decor space, a web view loading the invoice URL, and bottom decor space. The
 * web view's redirect hook watches for two payment callback paths and reports the result through
 * the controller's onSuccess or onError. Nothing here closes the popup; that is left to those
 * callbacks.
 */
package com.lanvovel.mellevo.ui.payment.secure3d.view

import com.lanvovel.mellevo.ui.payment.secure3d.Secure3dViewController

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.throwables.UnableToParseException
import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ext.views.decor.BottomDecorSpace
import ic.gui.scope.ext.views.decor.TopDecorSpace
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.group.stack.StackView
import ic.gui.view.solid.SolidView
import ic.gui.view.web.WebView
import ic.gui.view.web.WebViewSettings
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.util.url.Url

fun Secure3dViewController.Secure3dView(): StackView {

    val background: SolidView = createSolidView()
    background.widthDp = Float.POSITIVE_INFINITY
    background.heightDp = Float.POSITIVE_INFINITY
    background.weight = 1f
    background.horizontalAlign = center
    background.verticalAlign = center
    background.opacity = 1f
    background.color = Color.White

    val topDecorSpace: View = TopDecorSpace()

    val pageUrl = invoice.url

    val settings = object : WebViewSettings(true, true, null, false) {

        // Links stay in this web view rather than being handed to a browser.
        override val forceOpenLinksInBrowser: Boolean get() = false

        // Finishes on the payment callback pages, any other redirect is skipped
        @Skippable
        override fun onRedirectOrSkip(url: String) {
            // A URL the parser rejects becomes null, so its path is null and it falls to the skip
            // branch instead of throwing out of the hook.
            val parsedUrl = try {
                Url.parseOrThrowUnableToParse(url)
            } catch (e: UnableToParseException) {
                null
            }
            val path = parsedUrl?.path
            // The path must equal the literal exactly: a redirect whose parsed path is
            // ps/callbacks/3ds/finish calls onSuccess, while one with extra trailing segments is
            // skipped.
            when (path) {
                "ps/callbacks/3ds/finish" -> this@Secure3dView.onSuccess()
                "ps/callbacks/3ds/failed" -> this@Secure3dView.onError()
                else -> throw Skip
            }
        }

        override fun onHtmlChanged(url: String, html: String) {
            // do nothing
        }

    }

    val web: WebView = createWebView()
    web.widthDp = Float.POSITIVE_INFINITY
    web.heightDp = Float.POSITIVE_INFINITY
    web.horizontalAlign = center
    web.verticalAlign = center
    web.settings = settings
    web.pageUrl = pageUrl
    web.pageHtml = null
    web.innerStyleCss = ""
    web.load()

    val bottomDecorSpace: View = BottomDecorSpace()

    val columnChildren: List<View> = ListFromArray(arrayOf<View>(topDecorSpace, web, bottomDecorSpace), true)

    val column: ColumnView = createColumnView()
    column.widthDp = Float.POSITIVE_INFINITY
    column.heightDp = Float.POSITIVE_INFINITY
    column.weight = 1f
    column.horizontalAlign = center
    column.verticalAlign = center
    column.animateLayoutChanges = false
    // If the child list reports itself dynamic, the children are assigned in the update action so
    // they are re-applied on each update; otherwise they are assigned once here.
    if (columnChildren is PossiblyDynamic && columnChildren.isDynamic) {
        column.setUpdateAction(object : Action {
            override fun run() {
                column.children = columnChildren
            }
        })
    } else {
        column.children = columnChildren
    }

    val stackChildren: List<View> = ListFromArray(arrayOf<View>(background, column), true)

    val stack: StackView = createStackView()
    stack.widthDp = Float.POSITIVE_INFINITY
    stack.heightDp = Float.POSITIVE_INFINITY
    stack.horizontalAlign = center
    stack.verticalAlign = center
    stack.weight = 1f
    stack.opacity = 1f
    stack.children = stackChildren
    return stack

}
