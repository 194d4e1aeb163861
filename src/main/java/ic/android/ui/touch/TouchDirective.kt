/*
 * Directives a touch handler returns for a touch sequence, and toString gives each object's simple
 * class name.
 */
package ic.android.ui.touch

sealed class TouchDirective {

    object Screen : TouchDirective()

    object Forget : TouchDirective()

    object Spy : TouchDirective()

    object Watch : TouchDirective()

    object Capture : TouchDirective()

    override fun toString(): String {
        return javaClass.simpleName
    }

}
