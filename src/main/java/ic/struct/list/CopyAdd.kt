/*
 * Returns a new list with every item followed by item, leaving the receiver unchanged: [a, b] plus
 * c gives [a, b, c].
 */
package ic.struct.list

import ic.struct.list.fromjlist.ListFromJavaList

fun <Item> List<Item>.copyAdd(item: Item): List<Item> {

	val intermediateList = ArrayList<Item>()

	val length = length

	if (length > 0) {
		var index = 0
		while (true) {
			intermediateList.add(get(index++))
			if (index >= length) break
		}
	}

	intermediateList.add(item)

	return ListFromJavaList(jList = intermediateList)
}
