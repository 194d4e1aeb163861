/*
 * A two-argument SafeGetter2 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter2

import ic.base.throwables.None

interface Getter2<out Value, in Arg1, in Arg2> :
	SafeGetter2<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, None>
