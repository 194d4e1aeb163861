/*
 * Binds BaseSafeGetter4 to the None failure type and implements Getter4 for four-argument getters.
 */
package ic.interfaces.getter.getter4

import ic.base.throwables.None

abstract class BaseGetter4<out Value, in Arg1, in Arg2, in Arg3, in Arg4> :
	BaseSafeGetter4<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, @UnsafeVariance Arg4, None>(),
	Getter4<Value, Arg1, Arg2, Arg3, Arg4>
