/*
 * Pairs top and bottom bar elevation limits with abstract setters that subclasses implement.
 */
package ic.gui.scroll.decorelevation

abstract class DecorElevationHandler(
    val maxTopBarElevation: Float,
    val maxBottomBarElevation: Float,
) {

    abstract fun setTopBarElevation(elevation: Float)
    abstract fun setBottomBarElevation(elevation: Float)

}
