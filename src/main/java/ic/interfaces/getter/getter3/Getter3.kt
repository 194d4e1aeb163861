/*
 * A three-argument SafeGetter3 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter3

import ic.base.throwables.None

interface Getter3<out Value, in Arg1, in Arg2, in Arg3> :
	SafeGetter3<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, None>
