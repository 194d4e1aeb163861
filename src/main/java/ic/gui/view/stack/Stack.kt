/*
 * Declares Stack as a ViewGroup subtype that adds no members of its own.
 */
package ic.gui.view.stack

import ic.gui.view.viewgroup.ViewGroup

interface Stack<ViewImplementation>: ViewGroup<ViewImplementation>
