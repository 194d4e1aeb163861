/*
 * A two-argument SafeUntypedGetter2 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter2.untyped

import ic.base.throwables.None

interface UntypedGetter2<in Arg1, in Arg2> :
	SafeUntypedGetter2<@UnsafeVariance Arg1, @UnsafeVariance Arg2, None>
