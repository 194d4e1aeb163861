/*
 * Binds BaseSafeGetter3 to the None failure type and implements Getter3 for three-argument
 * getters.
 */
package ic.interfaces.getter.getter3

import ic.base.throwables.None

abstract class BaseGetter3<out Value, in Arg1, in Arg2, in Arg3> :
	BaseSafeGetter3<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, None>(),
	Getter3<Value, Arg1, Arg2, Arg3>
