/*
 * Declares a marker failure type with an empty companion that extension functions can target.
 */
package ic.interfaces.failure

interface Failure {

	companion object

}
