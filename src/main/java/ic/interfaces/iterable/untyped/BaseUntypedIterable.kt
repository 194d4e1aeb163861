/*
 * Base for untyped iterables: its lambda overload wraps the function in Action1 and forwards to
 * the Action1 overload that subclasses implement.
 */
package ic.interfaces.iterable.untyped

import ic.base.throwables.None
import ic.interfaces.action.Action1

abstract class BaseUntypedIterable : BaseSafeUntypedIterable<None>(), UntypedIterable {
	
	protected open fun implementForEach(
			action: (item: Any?) -> Unit
	) {
		implementForEach(Action1(action))
	}
}
