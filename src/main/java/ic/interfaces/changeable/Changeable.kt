/*
 * Declares a type that exposes an event object for signalling its changes.
 */
package ic.interfaces.changeable

import ic.util.event.Event

interface Changeable {

    val onChangedEvent: Event

}
