/*
 * Treats two collections as equal when each item of either one has at least one match in the other
 * under the given checker, so duplicate counts are ignored: [a, a, b] equals [a, b]. The checker
 * always gets the other side's item first.
 */
package ic.struct.collection;

import ic.interfaces.condition.Condition2;

public class CollectionEqualityCondition<Item> implements Condition2<Collection<Item>, Collection<Item>> {

    private final Condition2<Item, Item> itemsEqualityChecker;

    @Override
    public boolean is(Collection<Item> collection, Collection<Item> otherCollection) {
        first:
        for (Item item : collection.getAsJavaCollection()) {
            for (Item otherItem : otherCollection.getAsJavaCollection()) {
                if (itemsEqualityChecker.is(otherItem, item)) continue first;
            }
            return false;
        }
        // The second pass is needed because the first only proves the first collection is covered:
        // [a] against [a, b] passes the first pass and fails here on b.
        second:
        for (Item item : otherCollection.getAsJavaCollection()) {
            for (Item otherItem : collection.getAsJavaCollection()) {
                if (itemsEqualityChecker.is(otherItem, item)) continue second;
            }
            return false;
        }
        return true;
    }

    public CollectionEqualityCondition(Condition2<Item, Item> itemsEqualityChecker) {
        this.itemsEqualityChecker = itemsEqualityChecker;
    }

}
