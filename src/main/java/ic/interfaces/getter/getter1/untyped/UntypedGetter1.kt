/*
 * A one-argument SafeUntypedGetter1 with its failure type fixed to None.
 */
package ic.interfaces.getter.getter1.untyped

import ic.base.throwables.None

interface UntypedGetter1<in Arg> : SafeUntypedGetter1<@UnsafeVariance Arg, None>
