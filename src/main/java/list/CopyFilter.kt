package list

/**
 * Returns a list containing only elements matching the given [condition].
 */
inline fun <Item> List<out Item>.copyFilter(condition: (Item) -> Boolean): List<Item> {
  // Matching items keep their order; no matches gives a new empty list.
  val array:MutableList<Item> = ArrayList()
  for (value in this)
    if (condition(value)) array.add(value)
  return array
}
