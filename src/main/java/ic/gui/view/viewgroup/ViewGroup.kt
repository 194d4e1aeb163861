/*
 * Declares a View whose children are handed over all at once, as a list of ViewImplementation
 * values.
 */
package ic.gui.view.viewgroup

import ic.gui.view.View
import ic.struct.list.List

interface ViewGroup<ViewImplementation>: View {

    fun setChildren (children: List<ViewImplementation>)

}
