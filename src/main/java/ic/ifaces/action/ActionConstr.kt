/*
 * Builds an Action whose run calls the given lambda.
 */
package ic.ifaces.action

inline fun Action(crossinline action: () -> Unit) = object : Action {
    override fun run() = action()
}
