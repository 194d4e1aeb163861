/*
 * Static defaults for OrderedCountableSet's copy methods: the List and CountableSet copies both
 * delegate to copy_4, while $default$copy_3 always throws NotImplementedYet.
 */
package ic.struct.order;

import ic.base.throwables.NotImplementedYet;
import ic.struct.list.List;
import ic.struct.set.countable.CountableSet;

public final class OrderedCountableSetDefaults {
    public static List $default$copy(OrderedCountableSet set) {
        return set.copy_4();
    }

    public static CountableSet $default$copy_2(OrderedCountableSet set) {
        return set.copy_4();
    }

    public static OrderedCountableSet $default$copy_3(OrderedCountableSet set) {
        throw new NotImplementedYet();
    }
}
