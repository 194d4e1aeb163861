/*
 * Wraps a no-argument lambda as an Action whose run calls that lambda.
 */
package ic.interfaces.action

fun Action (action: () -> Unit): Action = object: Action {

    override fun run() = action()

}
