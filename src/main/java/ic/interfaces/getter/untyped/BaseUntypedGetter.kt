/*
 * Binds BaseSafeUntypedGetter to None and implements UntypedGetter.
 */
package ic.interfaces.getter.untyped

import ic.base.throwables.None

abstract class BaseUntypedGetter :
	BaseSafeUntypedGetter<None>(), UntypedGetter
