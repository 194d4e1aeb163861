/*
 * An iterator that is both a SafeIterator with None as its second type argument and an Iterable of
 * the same items.
 */
package ic.interfaces.iterator

import ic.base.throwables.None
import ic.interfaces.action.Action1
import ic.interfaces.iterable.Iterable

interface Iterator <out Item>:
	SafeIterator <@UnsafeVariance Item, None>,
	Iterable <@UnsafeVariance Item>
{

	override fun forEach (action: Action1<Item>)

}
