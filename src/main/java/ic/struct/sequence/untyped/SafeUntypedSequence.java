/*
 * Default methods that fetch the first item of a sequence. Each opens a fresh iterator from
 * newIterator and reads once, so no state carries over between calls. They differ in what an empty
 * sequence yields: the checked Empty, an unchecked Empty.Runtime, or null.
 */
package ic.struct.sequence.untyped;

import ic.base.throwables.Empty;
import ic.base.throwables.End;
import ic.base.throwables.NotExists;
import ic.interfaces.iterable.untyped.SafeUntypedIterable;
import ic.interfaces.iterator.SafeIterator;

public interface SafeUntypedSequence<ThrowableType extends Throwable>
    extends SafeUntypedIterable<ThrowableType>
{

    default <Item> Item getFirstOrThrow() throws Empty, NotExists, ThrowableType {
        SafeIterator<Item, ThrowableType> iterator = newIterator();
        try {
            return iterator.getOrThrow();
        } catch (End e) {
            // The cast is unchecked under erasure, so the shared Empty.EMPTY instance is thrown as
            // it is; the method declares Empty for this.
            throw (ThrowableType) Empty.EMPTY;
        }
    }

    default <Item> Item getFirstOrThrowEmpty() throws Empty, ThrowableType {
        SafeIterator<Item, ThrowableType> iterator = newIterator();
        try {
            return iterator.get();
        } catch (End e) {
            throw (ThrowableType) Empty.EMPTY;
        }
    }

    default <Item> Item getFirst() throws ThrowableType {
        SafeIterator<Item, ThrowableType> iterator = newIterator();
        try {
            return iterator.get();
        } catch (End e) {
            // An empty sequence becomes an unchecked Empty.Runtime that carries the End as its
            // cause.
            throw new Empty.Runtime(e);
        }
    }

    default <Item> Item getFirstNotNull() throws ThrowableType {
        SafeIterator<Item, ThrowableType> iterator = newIterator();
        try {
            return iterator.getNotNull();
        } catch (End e) {
            throw new Empty.Runtime(e);
        }
    }

    default <Item> Item getFirstOrNull() throws Empty, NotExists, ThrowableType {
        SafeIterator<Item, ThrowableType> iterator = newIterator();
        try {
            return iterator.getOrThrow();
        } catch (End e) {
            // Only End maps to null; NotExists from getOrThrow still propagates.
            return null;
        }
    }

    <Item> SafeIterator<Item, ThrowableType> newIterator();

}
