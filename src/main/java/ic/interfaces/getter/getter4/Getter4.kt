/*
 * A four-argument SafeGetter4 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter4

import ic.base.throwables.None

interface Getter4<out Value, in Arg1, in Arg2, in Arg3, in Arg4> :
	SafeGetter4<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, @UnsafeVariance Arg4, None>
