/*
 * Gives iterators a forEach that keeps calling get and passes each item to the action until get
 * throws End.
 */
package ic.interfaces.iterator;

import ic.base.escape.breakable.Break;
import ic.base.throwables.End;
import ic.interfaces.action.Action1;
import ic.interfaces.iterable.BaseSafeIterable;

public abstract class BaseSafeIterator<Item, ThrowableType extends Throwable> extends BaseSafeIterable<Item, ThrowableType>
	implements SafeIterator<Item, ThrowableType>
{

	@Override
	protected void implementForEach(Action1<Item> action) throws ThrowableType, Break {
		while (true) {
			try {
				action.run(get());
			} catch (End e) {
				// End marks exhaustion, so it ends the loop normally instead of reaching the
				// caller.
				break;
			}
		}
	}

}
