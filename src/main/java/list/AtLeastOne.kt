package list

/**
 * Returns `true` if at least one element matches the given [condition].
 */
fun <Item> List<out Item>.atLeastOne(condition: (Item) -> Boolean): Boolean {
  // Stops at the first match; an empty list returns false.
  for (element in this) if (condition(element)) return true
  return false
}
