package ic.interfaces.getter.getter4.select

import ic.base.throwables.None

/**
 * A four-argument SafeSelectGetter4 whose exception type is fixed to None.
 */
interface SelectGetter4<out Value, in Arg1, in Arg2, in Arg3, in Arg4> :
	SafeSelectGetter4<Value, Arg1, Arg2, Arg3, Arg4, None>
