/*
 * Declares Column as a ViewGroup subtype that adds no members of its own.
 */
package ic.gui.view.column

import ic.gui.view.viewgroup.ViewGroup

interface Column<ViewImplementation>: ViewGroup<ViewImplementation>
