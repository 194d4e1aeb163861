/*
 * Base window whose notifyClose runs the subclass onClose hook first, then the internal teardown,
 * passing along whether the user closed it.
 */
package ic.gui.window

import ic.gui.control.ViewController
import ic.gui.window.scope.AbstractWindowScope

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
abstract class AbstractWindow constructor() : AbstractWindowScope {


    abstract val viewController : ViewController


    internal abstract fun internalOnClose()


    fun notifyClose(byUser: Boolean) {
        onClose(byUser = byUser)
        internalOnClose()
    }


    protected open fun onClose(byUser: Boolean) {}


}
