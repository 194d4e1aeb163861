/*
 * Copies the collection's items in iteration order into a new mutable list and returns it as a
 * List.
 */
package collection

fun <Item> Collection<Item>.copyToList(): List<Item> = mutableListOf<Item>().also { list ->
    for (item in this) list.add(item)
}
