package ic.interfaces.getter.getter2

import ic.base.throwables.None

/**
 * A two-argument SafeGetter2 whose exception type is fixed to None.
 */
interface Getter2<out Value, in Arg1, in Arg2> :
	SafeGetter2<Value, Arg1, Arg2, None>
