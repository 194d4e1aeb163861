/*
 * Interface for sequences read through a SafeIterator, with default ways to fetch the first item
 * that differ in how an empty sequence and null items are reported.
 */
package ic.struct.sequence;

import ic.base.throwables.Empty;
import ic.base.throwables.End;
import ic.base.throwables.NotExists;
import ic.interfaces.iterable.SafeIterable;
import ic.interfaces.iterator.SafeIterator;

public interface SafeSequence<Item, ThrowableType extends Throwable>
        extends SafeIterable<Item, ThrowableType>
{

    public SafeIterator<Item, ThrowableType> newIterator();


    /**
     * Each default makes a fresh iterator and reads once. Here, End from an empty sequence becomes
     * the checked Empty, and getOrThrow may also throw NotExists.
     */
    default Item getFirstOrThrow() throws Empty, NotExists, ThrowableType {
        try {
            return newIterator().getOrThrow();
        } catch (End e) {
            throw Empty.EMPTY;
        }
    }

    default Item getFirstOrThrowEmpty() throws Empty, ThrowableType {
        try {
            return newIterator().get();
        } catch (End e) {
            throw Empty.EMPTY;
        }
    }

    /**
     * An empty sequence surfaces as the unchecked Empty.Runtime wrapping the End.
     */
    default Item getFirst() throws ThrowableType {
        try {
            return newIterator().get();
        } catch (End e) {
            throw new Empty.Runtime(e);
        }
    }

    default Item getFirstNotNull() throws ThrowableType {
        try {
            return newIterator().getNotNull();
        } catch (End e) {
            throw new Empty.Runtime(e);
        }
    }

    /**
     * Returns null only when End is caught, and here End comes from getNotNull rather than from
     * get.
     */
    default Item getFirstOrNull() throws ThrowableType {
        try {
            return newIterator().getNotNull();
        } catch (End e) {
            return null;
        }
    }

}
