/*
 * Returns the shared empty object, cast to any Item type since it holds no items.
 */
package ic.struct.set.finite.ext

import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet

@Suppress("UNCHECKED_CAST")
fun <Item> FiniteSet.Companion.Empty() = EmptyFiniteSet as FiniteSet<Item>
