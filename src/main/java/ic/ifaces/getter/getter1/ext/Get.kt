/*
 * Deprecated wrappers over Getter1.get that replace a null result with a thrown
 * NotExistsException, a thrown Skip, or the value of the ifNull lambda.
 */
package ic.ifaces.getter.getter1.ext

import ic.base.escape.skippable.Skip
import ic.base.throwables.NotExistsException
import ic.ifaces.getter.getter1.Getter1

@Deprecated(message = "Use get(arg).orThrowNotExists")
fun <Value, Arg> Getter1<Value, Arg>.getOrThrowNotExists (arg: Arg): Value {
	return get(arg) ?: throw NotExistsException
}

@Deprecated(message = "Use get(arg).orSkip")
fun <Value, Arg> Getter1<Value, Arg>.getOrSkip (arg: Arg): Value {
	return get(arg) ?: throw Skip
}

@Deprecated(message = "Use get(arg) ?: ifNull()")
fun <Value, Arg> Getter1<Value, Arg>.getOr (arg: Arg, ifNull: () -> Value): Value {
	return get(arg) ?: ifNull()
}
