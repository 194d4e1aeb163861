package list

/**
 * Returns `true` if no elements matches the given [condition].
 */
fun <Item> List<out Item>.none(condition: (Item) -> Boolean): Boolean {
  // Stops at the first match; an empty list returns true.
  for (element in this) if (condition(element)) return false
  return true
}
