/*
 * Acts as a WebBrowser controller that shows a URL in a web-view popup over the foreground
 * activity. onOpen captures the activity, and the first state captures the URL. Each of these runs
 * on the main thread, either inline or through a cancelable handler post. tryOpenWebView opens the
 * popup once both values are set, so the two calls may arrive in either order. Redirects and the
 * closing of the popup are reported to the environment. onClose cancels pending posts and the
 * popup, then clears the captured values.
 */
package ic.android.util.web

import android.app.Activity

import ic.android.application.BaseApplication
import ic.android.ui.activity.foregroundActivity
import ic.android.ui.popup.activity.openPopup
import ic.android.util.handler.globalHandler
import ic.design.control.BaseSetStateControllerWithEnv
import ic.design.task.Task
import ic.interfaces.cancelable.Cancelable
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.url.Url
import ic.util.web.WebBrowser
import ic.util.web.WebBrowserEnvironment
import ic.util.web.WebBrowserState

class AndroidPopupWebBrowser : BaseSetStateControllerWithEnv<Unit, WebBrowserState, WebBrowserEnvironment>(), WebBrowser {

    /**
     * Handle that withdraws a pending main-thread post from onOpen; it is null when nothing is
     * waiting.
     */
    private var onOpenPost: Cancelable? = null

    private var onUpdateStatePost: Cancelable? = null

    /**
     * Handle to the open popup, canceled on the main thread by onClose.
     */
    private var popup: Cancelable? = null

    private var activity: Activity? = null
    private var url: Url? = null


    override fun onOpen() {
        onOpenPost?.cancel()
        // On the main thread the work runs inline and leaves nothing to cancel, so the stored
        // handle becomes null.
        onOpenPost = if (BaseApplication.instance.mainLooper.thread == Thread.currentThread()) {
            onOpenPost = null
            activity = foregroundActivity
            // With no foreground activity no popup can be shown, so the environment is told that
            // the browser closed.
            if (activity == null) {
                val logger = Logger.global
                if (logger.isLogLevelEnabled(LogLevel.Error)) {
                    logger.implementLog(LogLevel.Error, "AndroidDefaultWebPageCarrier", "activity == null, calling onCancel()")
                }
                environment.notifyBrowserClosed()
            } else {
                tryOpenWebView()
            }
            null
        } else {
            // The returned Task sets this flag so that a post canceled by onClose or a later
            // onOpen does nothing when it runs.
            var isCanceled = false
            globalHandler.post {
                if (!isCanceled) {
                    onOpenPost = null
                    activity = foregroundActivity
                    if (activity == null) {
                        val logger = Logger.global
                        if (logger.isLogLevelEnabled(LogLevel.Error)) {
                            logger.implementLog(LogLevel.Error, "AndroidDefaultWebPageCarrier", "activity == null, calling onCancel()")
                        }
                        environment.notifyBrowserClosed()
                    } else {
                        tryOpenWebView()
                    }
                }
            }
            Task {
                isCanceled = true
            }
        }
    }

    override fun onTransitState(oldState: WebBrowserState?, newState: WebBrowserState) {
        // Only the first state, where oldState is null, sets the URL; later state changes are
        // ignored.
        when (oldState) {
            null -> {
                onUpdateStatePost?.cancel()
                onUpdateStatePost = if (BaseApplication.instance.mainLooper.thread == Thread.currentThread()) {
                    onUpdateStatePost = null
                    url = newState.url
                    tryOpenWebView()
                    null
                } else {
                    var isCanceled = false

                    globalHandler.post {
                        if (!isCanceled) {
                            onUpdateStatePost = null
                            url = newState.url
                            tryOpenWebView()
                        }
                    }
                    Task {
                        isCanceled = true
                    }
                }
            }
        }
    }

    /**
     * Returns early until both activity and url are set, so the second of onOpen and the first
     * state opens the popup.
     */
    private fun tryOpenWebView() {
        val activity = activity ?: return
        val url = url ?: return

        // Captured into a local because inside the anonymous controller, environment would resolve
        // to that controller's own environment rather than this browser's.
        val webPageEnvironment = environment
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "AndroidDefaultWebPageCarrier", "open $url")
        }
        popup = activity.openPopup(
            object : WebViewPopupViewController() {
                override fun onRedirect(url: Url) {
                    val redirectLogger = Logger.global
                    if (redirectLogger.isLogLevelEnabled(LogLevel.Debug)) {
                        redirectLogger.implementLog(LogLevel.Debug, "AndroidDefaultWebPageCarrier", "onRedirect $url")
                    }
                    webPageEnvironment.notifyRedirect(url)
                }
            },
            url,
            true
        ) {
            environment.notifyBrowserClosed()
        }
    }

    override fun onClose() {
        onOpenPost?.cancel()
        onOpenPost = null

        onUpdateStatePost?.cancel()
        onUpdateStatePost = null

        // The field is cleared right away, even when the cancel itself is posted to the main
        // thread.
        val popup = popup
        this.popup = null
        popup?.also {
            if (BaseApplication.instance.mainLooper.thread == Thread.currentThread()) {
                it.cancel()
            } else {
                var isCanceled = false
                globalHandler.post {
                    if (!isCanceled) {
                        it.cancel()
                    }
                }
                Task {
                    isCanceled = true
                }
            }
        }

        // Cleared so tryOpenWebView opens nothing until both values are set again.
        activity = null
        url = null
    }

}
