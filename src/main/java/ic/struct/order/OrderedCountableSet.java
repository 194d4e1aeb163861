/*
 * Declares an ordered set that is also countable and readable as a list, with copy_4 returning
 * that same combined type.
 */
package ic.struct.order;

import ic.struct.list.List;
import ic.struct.set.countable.CountableSet;

public interface OrderedCountableSet<Item> extends OrderedSet<Item>, CountableSet<Item>, List<Item> {

    OrderedCountableSet<Item> copy_4();

}
