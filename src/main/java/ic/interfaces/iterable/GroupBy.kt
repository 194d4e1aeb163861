/*
 * Collects items into lists in a HashMap keyed by getGroupId, then builds one result per key
 * through createGroup; results follow the map's key order, not input order.
 */
package ic.interfaces.iterable

import ic.interfaces.iterable.ext.forEach

fun <Item, Group, GroupId> Iterable<Item>.groupBy (
	getGroupId: (Item) -> GroupId,
	createGroup: (groupId: GroupId, items: Collection<Item>) -> Group
): Collection<Group> {

	val itemsByGroupId = HashMap<GroupId, MutableList<Item>>()

	forEach { element ->
		val elementGroupId = getGroupId(element)
		val groupItemList = synchronized(itemsByGroupId) {
			itemsByGroupId.get(elementGroupId) ?: mutableListOf<Item>().also {
				itemsByGroupId[elementGroupId] = it
			}
		}
		groupItemList.add(element)
	}

	// Each key was stored together with its list, so the !! lookup cannot be null.
	return itemsByGroupId.keys.map { groupId: GroupId ->
		createGroup(groupId, itemsByGroupId[groupId]!!)
	}

}
