/*
 * Picks the axis along which linear measuring sums children; the other axis takes their maximum.
 */
package ic.gui.impl.view.linear

internal sealed class Orientation {
    object Horizontal : Orientation()
    object Vertical   : Orientation()
}
