package ic.interfaces.getter.getter2

/**
 * A Getter2 that calls the function on every get.
 */
fun <Value, Arg1, Arg2> Getter2 (function: (Arg1, Arg2) -> Value) : Getter2<Value, Arg1, Arg2> = object : Getter2<Value, Arg1, Arg2> {
	override fun get (arg1: Arg1, arg2: Arg2) : Value = function(arg1, arg2)
}
