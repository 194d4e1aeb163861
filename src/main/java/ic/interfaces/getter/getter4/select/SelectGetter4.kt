/*
 * Narrows SafeSelectGetter4 by fixing its failure type to None for four-argument selection.
 */
package ic.interfaces.getter.getter4.select

import ic.base.throwables.None

interface SelectGetter4<out Value, in Arg1, in Arg2, in Arg3, in Arg4> :
	SafeSelectGetter4<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, @UnsafeVariance Arg4, None>
