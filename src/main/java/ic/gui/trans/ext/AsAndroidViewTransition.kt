/*
 * Maps each SimpleTransition to a SimpleAndroidViewTransition; because SimpleTransition is sealed,
 * the when needs no else branch.
 */
package ic.gui.trans.ext

import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.gui.trans.SimpleTransition

val SimpleTransition.asAndroidViewTransition : SimpleAndroidViewTransition get() = when(this) {

    SimpleTransition.None -> SimpleAndroidViewTransition.None

    // The directional cases use the Default variant of each Android transition.
    SimpleTransition.LeftToRight -> SimpleAndroidViewTransition.LeftToRight.Default

    SimpleTransition.RightToLeft -> SimpleAndroidViewTransition.RightToLeft.Default

}
