package ic.interfaces.getter.getter3.untyped

import ic.base.throwables.None

/**
 * Untyped-result three-argument getter whose exception type is fixed to None.
 */
interface UntypedGetter3<in Arg1, in Arg2, in Arg3> :
	SafeUntypedGetter3<Arg1, Arg2, Arg3, None>
