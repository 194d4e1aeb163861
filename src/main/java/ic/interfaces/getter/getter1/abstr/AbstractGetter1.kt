/*
 * Narrows SafeAbstractGetter1 by fixing its failure type to None.
 */
package ic.interfaces.getter.getter1.abstr

import ic.base.throwables.None

interface AbstractGetter1<in Arg> : SafeAbstractGetter1<@UnsafeVariance Arg, None>
