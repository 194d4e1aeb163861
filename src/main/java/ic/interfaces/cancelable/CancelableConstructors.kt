package ic.interfaces.cancelable

/**
 * Each cancel call runs the lambda again; nothing limits it to once.
 */
fun Cancelable (cancel: () -> Unit): Cancelable = object : Cancelable {

    // invoke() targets the parameter, not this member
    override fun cancel() = cancel.invoke()

}
