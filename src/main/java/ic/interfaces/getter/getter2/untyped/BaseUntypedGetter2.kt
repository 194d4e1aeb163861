/*
 * Base for two-argument untyped getters with failure type None. Subclasses supply implementGet,
 * declared here to return non-null Any.
 */
package ic.interfaces.getter.getter2.untyped

import ic.annotations.Narrowing
import ic.base.throwables.None

abstract class BaseUntypedGetter2<in Arg1, in Arg2> :
	BaseSafeUntypedGetter2<@UnsafeVariance Arg1, @UnsafeVariance Arg2, None>(), UntypedGetter2<Arg1, Arg2>
{
	/**
	 * Marked Narrowing.
	 */
	@Narrowing protected abstract override fun implementGet(arg1: Arg1, arg2: Arg2): Any
}
