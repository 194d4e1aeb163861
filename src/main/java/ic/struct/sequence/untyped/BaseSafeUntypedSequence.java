/*
 * Runs an action on each item of the sequence by pulling from a fresh iterator until that iterator
 * signals End.
 */
package ic.struct.sequence.untyped;

import ic.base.escape.breakable.Break;
import ic.base.throwables.End;
import ic.interfaces.action.Action1;
import ic.interfaces.iterable.untyped.BaseSafeUntypedIterable;
import ic.interfaces.iterator.SafeIterator;

public abstract class BaseSafeUntypedSequence<GenericThrowable extends Throwable>
    extends BaseSafeUntypedIterable<GenericThrowable>
    implements SafeUntypedSequence<GenericThrowable>
{

    @Override
    protected void implementForEach(Action1<Object> action) throws GenericThrowable, Break {
        // The loop ends only when get throws End, which is swallowed; Break and GenericThrowable
        // from the action or the iterator propagate to the caller.
        SafeIterator<Object, GenericThrowable> iterator = newIterator();
        try {
            while (true) {
                action.run(iterator.get());
            }
        } catch (End ignored) {}
    }

}
