/*
 * Binds BaseSafeUntypedGetter1 to None and implements UntypedGetter1.
 */
package ic.interfaces.getter.getter1.untyped

import ic.base.throwables.None

abstract class BaseUntypedGetter1<in Arg> :
	BaseSafeUntypedGetter1<@UnsafeVariance Arg, None>(), UntypedGetter1<Arg>
