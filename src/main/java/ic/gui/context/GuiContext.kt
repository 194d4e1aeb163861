/*
 * Creates the basic rect and stack views for one view implementation type.
 */
package ic.gui.context

import ic.gui.view.rect.Rect
import ic.gui.view.stack.Stack

interface GuiContext<out ViewImplementation> {

    fun createRect(): Rect<ViewImplementation>
    fun createStack(): Stack<ViewImplementation>
    
}
