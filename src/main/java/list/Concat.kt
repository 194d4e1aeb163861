package list

/**
 * Returns a string of all elements separated by the given [separator] string
 * and transforms to a string with [itemToString] functions.
 */
fun <Item> List<out Item>.concat(separator: String = "", itemToString: (Item) -> String): String {
  val buffer = StringBuffer()
  for ((index, item) in this.withIndex())
    buffer.apply {
      // The separator goes only between items, so ["a","b"] with "," gives "a,b" and an empty list
      // gives "".
      if (index > 0) append(separator)
      append(itemToString(item))
    }
  return buffer.toString()
}

/**
 * Returns a string of all elements separated by the given [separator] character and transforms to a string
 * with the [itemToString] functions.
 */
fun <Item> List<out Item>.concat(separator: Char, itemToString: (Item) -> String): String {
  // The character is turned into a String once, before the loop, instead of once per item.
  val joiner = separator.toString()
  val buffer = StringBuffer()
  for ((index, item) in this.withIndex())
    buffer.apply {
      if (index > 0) append(joiner)
      append(itemToString(item))
    }
  return buffer.toString()
}

/**
 * Returns a string of all elements separated by the given [separator] string.
 */
fun List<String>.concat(separator: String = ""): String {
  val buffer = StringBuffer()
  for ((index, element) in this.withIndex())
    buffer.apply {
      // No separator comes before the first element, so a single element is returned as is.
      if (index > 0) append(separator)
      append(element)
    }
  return buffer.toString()
}

/**
 * Returns a string of all elements separated by the given [separator] character.
 */
fun List<String>.concat(separator: Char): String {
  val joiner = separator.toString()
  val buffer = StringBuffer()
  for ((index, item) in this.withIndex())
    buffer.apply {
      if (index > 0) append(joiner)
      append(item)
    }
  return buffer.toString()
}
