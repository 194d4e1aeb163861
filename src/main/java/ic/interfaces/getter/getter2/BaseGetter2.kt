/*
 * Binds BaseSafeGetter2 to the None failure type and implements Getter2.
 */
package ic.interfaces.getter.getter2

import ic.base.throwables.None

abstract class BaseGetter2<out Value, in Arg1, in Arg2> :
	BaseSafeGetter2<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, None>(), Getter2<Value, Arg1, Arg2>
