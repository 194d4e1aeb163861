/*
 * Converts each source item into a new JsonArray, leaving out every item whose converter throws
 * Skip, so the result can be shorter.
 */
package ic.util.json

import ic.base.throwables.Skip
import ic.interfaces.iterable.ext.forEach

fun <SourceItem> JsonArray (
	sourceItems: ic.interfaces.iterable.Iterable<SourceItem>,
	convertItem: (sourceItem: SourceItem) -> Any?
) : JsonArray {

	val jsonArray = JsonArray()

	sourceItems.forEach { sourceItem ->

		try {

			jsonArray.add(
				convertItem(sourceItem)
			)

		} catch (e: Skip) {}

	}

	return jsonArray

}
