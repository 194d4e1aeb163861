/*
 * Base iterator with None as its second type argument. Its forEach explicitly delegates to the
 * implementation in BaseSafeIterator.
 */
package ic.interfaces.iterator

import ic.base.throwables.None
import ic.interfaces.action.Action1

abstract class BaseIterator<out Item>: BaseSafeIterator<@UnsafeVariance Item, None>(), Iterator<Item> {

	override fun forEach (action: Action1<Item>) { super<BaseSafeIterator>.forEach(action) }

}
