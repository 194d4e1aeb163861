package ic.interfaces.getter.getter1

/**
 * A Getter1 that calls the function on every get.
 */
fun <Value, Arg> Getter1 (function: (Arg) -> Value) : Getter1<Value, Arg> = object : Getter1<Value, Arg> {
	override fun get (arg: Arg) : Value = function(arg)
}
