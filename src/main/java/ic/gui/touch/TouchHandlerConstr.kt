/*
 * Builds a TouchHandler from a lambda; the override passes its scope receiver and the event on to
 * it.
 */
package ic.gui.touch

import ic.gui.ifaces.HasGlobalPositionScope

fun TouchHandler (onEvent: HasGlobalPositionScope.(TouchEvent) -> TouchDirective) = object : TouchHandler {

    override fun HasGlobalPositionScope.onEvent(event: TouchEvent) = onEvent(this, event)

}
