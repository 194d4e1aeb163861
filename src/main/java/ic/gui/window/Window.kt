/*
 * Window bound to one scope at a time: open attaches the scope, restores state from an optional
 * byte input, then loads an optional URL, and internalOnClose detaches the scope again. Scope
 * operations forward to the attached scope, so they work only between open and close.
 */
package ic.gui.window

import ic.base.assert_.AssertException
import ic.base.throwables.IoException
import ic.gui.window.scope.WindowScope
import ic.gui.window.scope.proxy.ProxyWindowScope
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable
import ic.stream.input.ByteInput
import ic.util.url.Url

abstract class Window() : AbstractWindow(), ProxyWindowScope, Closeable {

    /** Restores window state from the given input. */
    @Throws(IoException::class)
    protected open fun ByteInput.load() {}

    /** Loads window from URL. */
    protected open fun loadFromUrl(url: Url) {}

    protected open fun onPermissionDenied() {}

    protected open fun onBackButton() {
        if (isCloseable) close()
    }


    open val title: String? get() = null

    /** Whether the [Window] can be closed, e.g. by the back button. */
    open val isCloseable: Boolean get() = true




    private var windowScope: WindowScope? = null

    /**
     * Throws if used before open or after close, since the scope is null then.
     */
    override val sourceWindowScope: WindowScope get() = windowScope!!





    internal fun open(
        windowScope: WindowScope,
        input: ByteInput?,
        url: Url?
    ) {

        // A second open without a close in between is rejected.
        if (this.windowScope != null) throw AssertException(null)

        this.windowScope = windowScope

        try {
            if (input != null) {
                try {
                    input.load()
                } catch (e: Throwable) {
                    // On failure the input is cancelled if it supports that, otherwise closed, and
                    // the error is rethrown; on success the input is closed normally.
                    when (input) {
                        is Cancelable -> input.cancel()
                        else          -> input.close()
                    }
                    throw e
                }
                input.close()
            }
        } catch (e: IoException) {
            throw RuntimeException(e)
        }

        if (url != null) loadFromUrl(url = url)

    }





    override fun internalOnClose() {
        if (windowScope == null) throw AssertException(null)
        windowScope = null
    }


}
