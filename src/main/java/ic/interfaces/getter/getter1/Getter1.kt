/*
 * A one-argument SafeGetter1 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter1

import ic.base.throwables.None

interface Getter1<out Value, in Arg> : SafeGetter1<@UnsafeVariance Value, @UnsafeVariance Arg, None>
