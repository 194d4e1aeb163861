package list

/**
 * Returns a list containing the results of applying the given [convertItem] function
 * to each element in the original list.
 */
inline fun <Item, NewItem> List<out Item>.copyConvert(convertItem: (Item) -> NewItem): List<NewItem> {
  // A new list is always built, keeping source order and size, even for an empty list.
  val array:MutableList<NewItem> = ArrayList()
  for (value in this)
    array.add(convertItem(value))
  return array
}
