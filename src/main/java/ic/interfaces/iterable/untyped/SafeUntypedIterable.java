/*
 * Untyped counterpart of the typed iterable helpers. forEach is the one abstract method, and each
 * default picks its item type per call. getAnyOrThrow stops after the first item by throwing
 * Break, while random picks, arrays and conversions first collect all items into a Java list or
 * set. An empty container raises Empty, which getAny and getRandom rewrap as Empty.Runtime.
 */
package ic.interfaces.iterable.untyped;

import ic.base.arrays.Arrays;
import ic.base.escape.breakable.Break;
import ic.base.throwables.Empty;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.action.Action1;
import ic.math.random.GetRandomInt32Kt;
import ic.struct.list.fromjlist.ListFromJavaList;
import ic.struct.set.countable.CountableSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface SafeUntypedIterable<ThrowableType extends Throwable> {

    default <Item> Item getAnyOrThrow() throws ThrowableType, Empty {
        boolean[] found = { false };
        Object[] result = { null };
        forEach((Item item) -> {
            found[0] = true;
            result[0] = item;
            ThrowAsUncheckedKt.throwAsUnchecked(Break.BREAK);
        });
        // Emptiness is decided by found, so a null first item is returned instead of being
        // reported as Empty.
        if (!found[0]) {
            throw (ThrowableType) Empty.EMPTY;
        }
        return (Item) result[0];
    }

    default <Item> Item getAny() throws ThrowableType {
        try {
            return getAnyOrThrow();
        } catch (Empty empty) {
            throw new Empty.Runtime(empty);
        }
    }

    default <Item> Item getRandomOrThrow() throws ThrowableType, Empty {
        List<Item> list = toJavaList();
        int size = list.size();
        if (size == 0) throw (ThrowableType) Empty.EMPTY;
        // The size is the bound for the random index, e.g. three items give getRandomInt32(3).
        return list.get(GetRandomInt32Kt.getRandomInt32(size));
    }

    default <Item> Item getRandom() throws ThrowableType {
        try {
            return getRandomOrThrow();
        } catch (Empty empty) {
            throw new Empty.Runtime(empty);
        }
    }

    default <Item> List<Item> toJavaList() throws ThrowableType {
        List<Item> list = new ArrayList<>();
        // The explicit type argument binds forEach's Item to this method's Item, so the method
        // reference list::add fits.
        this.<Item>forEach(list::add);
        return list;
    }

    default <Item> Set<Item> toJavaSet() throws ThrowableType {
        Set<Item> set = new HashSet<>();
        this.<Item>forEach(set::add);
        return set;
    }

    default <Item> Item[] toArray() throws ThrowableType {
        return Arrays.javaListToArray(toJavaList());
    }

    /**
     * itemClass supplies the element type that the erased Item cannot provide at runtime.
     */
    default <ArrayItem> ArrayItem[] toArray(Class<ArrayItem> itemClass) throws ThrowableType {
        return Arrays.javaListToArray(toJavaList(), itemClass);
    }

    default <Item> CountableSet<Item> toCountableSet() throws ThrowableType {
        // Built from toJavaSet, so items that are equal appear once.
        return new CountableSet.FromJavaSet<Item>(toJavaSet());
    }

    default <Item> ic.struct.list.List<Item> toList() throws ThrowableType {
        return new ListFromJavaList<>(toJavaList());
    }

    <Item> void forEach(Action1<Item> action) throws ThrowableType;

}
