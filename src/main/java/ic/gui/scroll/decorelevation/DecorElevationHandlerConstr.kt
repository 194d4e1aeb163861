/*
 * Builds a DecorElevationHandler from lambdas through an anonymous subclass, where omitted setters
 * default to no-ops and the limits default to 8 and 16.
 */
package ic.gui.scroll.decorelevation

/**
 * Shares the class name, so calls look like constructor calls that take these defaults.
 */
fun DecorElevationHandler(

    maxTopBarElevation: Float = 8f,
    maxBottomBarElevation: Float = 16f,

    setTopBarElevation: (Float) -> Unit = { },
    setBottomBarElevation: (Float) -> Unit = { }

) : DecorElevationHandler = object : DecorElevationHandler(
    maxTopBarElevation = maxTopBarElevation,
    maxBottomBarElevation = maxBottomBarElevation
) {
    // Calls the captured lambdas, not the members of the same name
    override fun setTopBarElevation(elevation: Float) { setTopBarElevation.invoke(elevation) }
    override fun setBottomBarElevation(elevation: Float) { setBottomBarElevation.invoke(elevation) }
}
