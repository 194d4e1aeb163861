/*
 * First-in, first-out queue backed by an array list: put appends to the end, and get and
 * removeOrThrow work on index 0, so items leave in the order they arrived. put, get,
 * removeOrThrow, getAndRemove and empty lock the queue. getCount, isEmpty, iteration and forEach
 * go straight to the list without that lock.
 */
package ic.struct.queue;

import ic.base.throwables.NotExists;
import ic.interfaces.action.Action1;
import ic.interfaces.countable.Countable;
import ic.interfaces.emptiable.Emptiable;
import ic.interfaces.getter.Getter;
import ic.interfaces.iterator.Iterator;
import ic.interfaces.iterator.SafeIterator;
import ic.interfaces.putter.Putter;
import ic.interfaces.remover.Remover;
import ic.struct.collection.Collection;
import ic.struct.list.editable.EditableList;
import ic.struct.list.editable.array.ArrayEditableList;
import ic.struct.sequence.Sequence;

public class Queue<Item> implements
        Countable,
        Putter<Item>,
        Getter<Item>,
        Remover,
        Sequence<Item>,
        Collection<Item>,
        Emptiable
{

    private final EditableList<Item> list = new ArrayEditableList<>();

    @Override public int getCount() { return list.getCount(); }

    @Override
    public synchronized void put(Item item) {
        list.add(item);
    }

    @Override public boolean isEmpty() { return list.isEmpty(); }

    @Override
    public synchronized Item get() {
        // An empty queue gives null instead of an exception, so a null result cannot tell an empty
        // queue from a stored null item.
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    @Override
    public synchronized void removeOrThrow() throws NotExists {
        if (list.isEmpty()) throw NotExists.NOT_EXISTS;
        list.remove(0);
    }

    /**
     * Holding the queue's lock across getOrThrow and remove stops another thread from removing the
     * head in between, so the returned item is the one removed.
     */
    public synchronized Item getAndRemove() throws NotExists {
        final Item item = getOrThrow();
        remove();
        return item;
    }

    @Override
    public synchronized void empty() {
        list.empty();
    }

    @Override
    public SafeIterator newIterator() {
        return newIterator_2();
    }

    @Override
    public Iterator<Item> newIterator_2() {
        return list.newIterator_2();
    }

    @Override
    public void forEach(Action1<Item> itemAction) {
        list.forEach(itemAction);
    }

}
