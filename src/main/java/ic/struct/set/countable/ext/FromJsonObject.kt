package ic.struct.set.countable.ext

import ic.base.throwables.UnableToParse
import ic.struct.set.countable.CountableSet
import ic.struct.set.editable.hash.HashSet
import ic.util.json.JsonArray
import ic.util.json.JsonObject

fun<Item, ItemJson> CountableSet.Companion.fromJsonObject (
            jsonObject: JsonObject,
            itemFromJson: (ItemJson) -> Item
        ): CountableSet<Item> {

    val set = HashSet<Item>()

    // A null className fails the check below; a non-String value throws ClassCastException
    // instead.
    val className = jsonObject["className"] as String?

    if (className != CountableSet::class.java.name) throw UnableToParse.Runtime("className: $className")

    // A null or non-array items value throws at this cast.
    forEach(jsonObject["items"] as JsonArray) { itemAsJson: ItemJson ->
        set.add(itemFromJson(itemAsJson))
    }

    return set
}



fun<Item> CountableSet.Companion.fromJsonObject (
            jsonObject: JsonObject
        ): CountableSet<Item> {

    val set = HashSet<Item>()

    val className = jsonObject["className"] as String?

    if (className != CountableSet::class.java.name) throw UnableToParse.Runtime("className: $className")

    // Elements go in as stored, with no conversion.
    forEach(jsonObject["items"] as JsonArray) { item: Item ->
        set.add(item)
    }

    return set
}
