package ic.interfaces.getter.getter3.abstr

import ic.base.throwables.None

/**
 * Untyped-result three-argument getter with its exception type fixed to None.
 */
interface AbstractGetter3<in Arg1, in Arg2, in Arg3> :
	SafeAbstractGetter3<Arg1, Arg2, Arg3, None>
