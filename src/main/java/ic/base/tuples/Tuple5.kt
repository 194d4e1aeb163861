/*
 * Immutable five-item data class with generated equality, hashing, copy and destructuring.
 */
package ic.base.tuples

data class Tuple5<Item1, Item2, Item3, Item4, Item5>(
    val item1: Item1,
    val item2: Item2,
    val item3: Item3,
    val item4: Item4,
    val item5: Item5
)
