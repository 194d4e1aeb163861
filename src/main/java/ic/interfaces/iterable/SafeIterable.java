/*
 * Builds derived queries and conversions on a container that supplies only forEach. Every default
 * goes through forEach: the getAny methods throw Break to stop after the first item, while random
 * picks and conversions first copy all items into a Java list or set. The OrThrowEmpty methods
 * report an empty container as Empty, getAny and getRandom rewrap it as Empty.Runtime, and
 * getAnyOrNull returns null.
 */
package ic.interfaces.iterable;

import ic.base.escape.breakable.Break;
import ic.base.throwables.Empty;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.action.Action1;
import ic.math.random.GetRandomInt32Kt;
import ic.struct.list.editable.EditableList;
import ic.struct.list.editable.fromjlist.EditableListFromJavaList;
import ic.struct.list.fromjlist.ListFromJavaList;
import ic.struct.set.countable.CountableSet;
import ic.struct.set.editable.EditableSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface SafeIterable<Item, ThrowableType extends Throwable> {

    default Item getAnyOrThrowEmpty() throws ThrowableType, Empty {
        // Single-element arrays let the lambda record its findings, since captured locals must be
        // effectively final.
        boolean[] found = { false };
        Object[] result = { null };
        forEach(item -> {
            found[0] = true;
            result[0] = item;
            // Stopping here depends on the forEach implementation catching Break, as
            // BaseSafeIterable does.
            ThrowAsUncheckedKt.throwAsUnchecked(Break.BREAK);
        });
        // Emptiness is decided by found, not by result, so a null first item is still returned
        // rather than treated as empty.
        if (!found[0]) {
            throw (ThrowableType) Empty.EMPTY;
        }
        return (Item) result[0];
    }

    default Item getAny() throws ThrowableType {
        try {
            return getAnyOrThrowEmpty();
        } catch (Empty empty) {
            throw new Empty.Runtime(empty);
        }
    }

    default Item getAnyOrNull() throws ThrowableType {
        try {
            return getAnyOrThrowEmpty();
        } catch (Empty empty) {
            // Null is returned both for an empty container and for a null first item, so callers
            // cannot tell the two apart.
            return null;
        }
    }

    default Item getRandomOrThrowEmpty() throws ThrowableType, Empty {
        // Every item is copied first, so each pick costs a full traversal. The size, e.g. 3 for
        // three items, is passed as the bound for the index.
        List<Item> list = toJavaList();
        int size = list.size();
        if (size == 0) throw (ThrowableType) Empty.EMPTY;
        return list.get(GetRandomInt32Kt.getRandomInt32(size));
    }

    default Item getRandom() throws ThrowableType {
        try {
            return getRandomOrThrowEmpty();
        } catch (Empty empty) {
            throw new Empty.Runtime(empty);
        }
    }

    default List<Item> toJavaList() throws ThrowableType {
        List<Item> list = new ArrayList<>();
        forEach(list::add);
        return list;
    }

    default Set<Item> toJavaSet() throws ThrowableType {
        Set<Item> set = new HashSet<>();
        // Items that are equal collapse into one, and the set's iteration order need not match the
        // source order.
        forEach(set::add);
        return set;
    }

    default Object[] toUntypedArray() throws ThrowableType {
        // Returns Object[] because the item type is erased at runtime.
        return toJavaList().toArray();
    }

    default ic.struct.list.List<Item> toList() throws ThrowableType {
        return new ListFromJavaList<>(toJavaList());
    }

    default EditableList<Item> toEditableList() throws ThrowableType {
        return new EditableListFromJavaList<>(toJavaList());
    }

    default CountableSet<Item> toCountableSet() throws ThrowableType {
        return new CountableSet.FromJavaSet<>(toJavaSet());
    }

    default EditableSet<Item> toEditableSet() throws ThrowableType {
        EditableSet<Item> set = new ic.struct.set.editable.default_.DefaultEditableSet<>();
        forEach(set::addIfNotExists);
        return set;
    }

    void forEach(Action1<Item> action) throws ThrowableType;

}
