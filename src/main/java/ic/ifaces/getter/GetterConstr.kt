/*
 * Builds a Getter whose get invokes the given lambda on every call.
 */
package ic.ifaces.getter

@Suppress("FunctionName") inline fun <Value> Getter(noinline lambda: () -> Value) = object : Getter<Value> {
    override fun get() = lambda()
}
