/*
 * Marker interface for a Set whose items have an order; it adds no members of its own.
 */
package ic.struct.order;

import ic.struct.set.Set;

public interface OrderedSet<Item> extends Set<Item> {}
