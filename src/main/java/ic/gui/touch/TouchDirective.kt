/*
 * Closed set of three singleton directives that TouchHandler.onEvent returns for each event.
 */
package ic.gui.touch

sealed class TouchDirective {

    object Capture : TouchDirective()

    object Forget : TouchDirective()

    object Watch : TouchDirective()

}
