/*
 * Handlers get each TouchEvent inside a HasGlobalPositionScope receiver and answer with a
 * TouchDirective.
 */
package ic.gui.touch

import ic.gui.ifaces.HasGlobalPositionScope

interface TouchHandler {

    fun HasGlobalPositionScope.onEvent (event: TouchEvent): TouchDirective



    /**
     * Answers Forget to every event.
     */
    object DoNothing : TouchHandler {

        override fun HasGlobalPositionScope.onEvent (event: TouchEvent) : TouchDirective = TouchDirective.Forget

    }

}
