/*
 * Declares a View with one mutable color property, held as a single ARGB-packed Int.
 */
package ic.gui.view.rect

import ic.gui.view.View

interface Rect <ViewImplementation> : View {

    var colorArgb: Int

}
