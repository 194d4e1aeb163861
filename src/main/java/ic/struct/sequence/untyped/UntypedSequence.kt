/*
 * Untyped sequence contract: the safe variant is fixed to None and it is also an UntypedIterable.
 */
package ic.struct.sequence.untyped

import ic.base.throwables.None
import ic.interfaces.iterable.untyped.UntypedIterable
import ic.interfaces.iterator.Iterator

interface UntypedSequence :
            SafeUntypedSequence<None>,
            UntypedIterable
{
    // The caller picks the item type at each call.
    override fun <Item> newIterator(): Iterator<Item>
}
