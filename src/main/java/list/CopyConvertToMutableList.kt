package list

/**
 * Returns a list containing the results of applying the given [convertItem] function
 * to each element in the original list.
 */
inline fun <Item, NewItem> List<out Item>.copyConvertToMutableList(convertItem: (Item) -> NewItem): List<NewItem> {
  // A new ArrayList is built in source order, though the declared return type is List.
  val array:MutableList<NewItem> =
    ArrayList()
  for (value in this)
    array.add(convertItem(value))
  return array
}
