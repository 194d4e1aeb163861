/*
 * Iterator contract: a getter that throws End when exhausted, plus skip helpers that discard
 * items.
 */
package ic.interfaces.iterator;

import ic.base.throwables.End;
import ic.interfaces.getter.Safe2Getter;
import ic.interfaces.iterable.SafeIterable;

public interface SafeIterator<Item, Throwable1 extends Throwable> extends
    Safe2Getter<Item, End, Throwable1>,
    SafeIterable<Item, Throwable1>
{

    /**
     * Drains every remaining item, swallowing the End that marks exhaustion.
     */
    default void skip() throws Throwable1 {
        while (true) {
            try {
                get();
            } catch (End end) {
                break;
            }
        }
    }

    /**
     * Discards count items; End propagates if fewer remain, and a count of zero or less reads
     * nothing.
     */
    default void skip(int count) throws End, Throwable1 {
        for (int i = 0; i < count; i++) get();
    }

}
