/*
 * Three platform-neutral transition kinds, which asAndroidViewTransition maps to Android view
 * transitions.
 */
package ic.gui.trans

sealed class SimpleTransition {

    object None : SimpleTransition()

    object LeftToRight : SimpleTransition()

    object RightToLeft : SimpleTransition()

}
