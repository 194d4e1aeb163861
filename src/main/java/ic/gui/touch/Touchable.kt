/*
 * Exposes ic.android.ui.touch.TouchHandler, not the TouchHandler interface from this package.
 */
package ic.gui.touch

interface Touchable {

    val touchHandler: ic.android.ui.touch.TouchHandler

}
