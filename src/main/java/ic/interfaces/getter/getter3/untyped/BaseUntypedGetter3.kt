/*
 * Binds BaseSafeUntypedGetter3 to None and implements UntypedGetter3.
 */
package ic.interfaces.getter.getter3.untyped

import ic.base.throwables.None

abstract class BaseUntypedGetter3<in Arg1, in Arg2, in Arg3> :
	BaseSafeUntypedGetter3<@UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, None>(),
	UntypedGetter3<Arg1, Arg2, Arg3>
