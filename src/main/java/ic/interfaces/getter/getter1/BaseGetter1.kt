/*
 * Binds BaseSafeGetter1 to the None failure type and Getter1.
 */
package ic.interfaces.getter.getter1

import ic.base.throwables.None

abstract class BaseGetter1<out Value, in Arg> :
	BaseSafeGetter1<@UnsafeVariance Value, @UnsafeVariance Arg, None>(), Getter1<Value, Arg>
