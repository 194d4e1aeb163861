/*
 * Abstract base for sequences that provides forEach by walking a fresh SafeIterator from
 * newIterator.
 */
package ic.struct.sequence;

import ic.base.escape.breakable.Break;
import ic.base.throwables.End;
import ic.interfaces.action.Action1;
import ic.interfaces.iterable.BaseSafeIterable;
import ic.interfaces.iterator.SafeIterator;

public abstract class BaseSafeSequence<Item, ThrowableType extends Throwable>
        extends BaseSafeIterable<Item, ThrowableType> implements SafeSequence<Item, ThrowableType>
{

    /**
     * Default implementation of 'forEach' method based on {@link SafeIterator}.
     */
    @Override
    protected void implementForEach(Action1<Item> itemAction) throws ThrowableType, Break {
        final SafeIterator<Item, ThrowableType> iterator = newIterator();
        // The loop has no end test of its own: get throws End after the last item, and the catch
        // turns it into a normal return, while a Break thrown by the action passes out to the
        // caller.
        try {
            while (true) itemAction.run(iterator.get());
        }
        catch (End e) { return; }
    }

}
