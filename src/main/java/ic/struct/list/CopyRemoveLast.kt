/*
 * Copies every item but the last into a new list: [a, b, c] gives [a, b], and one or zero items
 * give an empty list.
 */
package ic.struct.list

import ic.struct.list.fromjlist.ListFromJavaList

fun <Item> List<Item>.copyRemoveLast(): List<Item> {

	val list = ArrayList<Item>()

	val last = length - 1

	if (last > 0) {
		var index = 0
		while (true) {
			list.add(get(index++))
			if (index >= last) break
		}
	}

	return ListFromJavaList(jList = list)
}
