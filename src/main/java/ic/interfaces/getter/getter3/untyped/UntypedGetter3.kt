/*
 * A three-argument SafeUntypedGetter3 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter3.untyped

import ic.base.throwables.None

interface UntypedGetter3<in Arg1, in Arg2, in Arg3> :
	SafeUntypedGetter3<@UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, None>
