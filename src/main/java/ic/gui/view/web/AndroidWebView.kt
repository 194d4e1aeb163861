/*
 * Wraps a platform web view in a FrameLayout that fills its frame and acts as a WebView for the
 * layout system. Callers set pageUrl or pageHtml (plus optional CSS) and then call load, which
 * reads them only at that moment. Assigning settings stores them and applies them to the inner
 * view at once. Height measurement is kept stable across passes.
 */
package ic.gui.view.web

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import ic.android.ui.view.web.ext.loadPage
import ic.android.ui.view.web.ext.setup
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidWebView (context: Context): FrameLayout(context), AndroidView, WebView {

    /**
     * The platform view fills this frame in both directions and shows no scroll bars.
     */
    private val webView = android.webkit.WebView(context).also {
        it.isVerticalScrollBarEnabled = false
        it.isHorizontalScrollBarEnabled = false
        addView(it, MATCH_PARENT, MATCH_PARENT)
    }

    override var pageUrl : String? = null
    override var pageHtml : String? = null
    override var innerStyleCss : String = ""

    private var settingsField: WebViewSettings? = null

    /**
     * Reading this before any assignment throws, because the backing field starts as null.
     */
    override var settings : WebViewSettings
        get() = settingsField!!
        set(value) {
            settingsField = value
            webView.setup(value)
        }

    override fun load() {

        val url = pageUrl
        val html = pageHtml

        // HTML wins: when pageHtml is set it is loaded with innerStyleCss and pageUrl is ignored,
        // and when both are null nothing happens.
        if (html == null) {
            url ?: return
            webView.loadUrl(url)
            return
        }

        webView.loadPage(html, innerStyleCss)
    }

    /**
     * Starts as DoNothingAction, so callUpdateAction is harmless before setUpdateAction.
     */
    private var onUpdateAction: Action = DoNothingAction

    override fun setUpdateAction (action: Action) {
        onUpdateAction = action
    }

    override fun callUpdateAction() {
        onUpdateAction.run()
    }


    override var widthDp = 0F
    override var heightDp = 0F
    override var weight = 1f
    override var horizontalAlign = center
    override var verticalAlign = center

    override fun getIntrinsicMinWidthInPx(containerHeightInPx: Int): Int
        = super<AndroidView>.getIntrinsicMinWidthInPx(containerHeightInPx)

    override fun getIntrinsicMinHeightInPx(widthInPx: Int): Int
        = super<AndroidView>.getIntrinsicMinHeightInPx(widthInPx)

    /**
     * Zero until the first measure pass, so the first measured height is always kept.
     */
    private var oldHeight = 0

    // Once a height is known, a measured height above 1000 px is replaced by the previous one
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With oldHeight 600, a measured 1500 is reported as 600 and oldHeight stays 600, while a
        // measured 800 is kept and stored.
        if (oldHeight > 0 && measuredHeight > 1000) {
            setMeasuredDimension(measuredWidth, oldHeight)
            return
        }
        oldHeight = measuredHeight
    }

}
