/*
 * Narrows SafeAbstractGetter3 by fixing its failure type to None.
 */
package ic.interfaces.getter.getter3.abstr

import ic.base.throwables.None

interface AbstractGetter3<in Arg1, in Arg2, in Arg3> :
	SafeAbstractGetter3<@UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, None>
