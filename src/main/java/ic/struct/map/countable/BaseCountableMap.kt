/*
 * Gives countable maps iteration and text output derived entirely from keys and get. Iteration
 * goes through a private BaseIterable adapter, which calls back into this map's implementForEach.
 * That method pairs each key with its looked-up value. toString walks the same key set, so both
 * outputs follow that set's order.
 */
package ic.struct.map.countable

import ic.interfaces.action.Action1
import ic.ifaces.action.action1.between.BetweenAction1
import ic.interfaces.iterable.BaseIterable
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.ext.foreach.forEach
import ic.struct.map.incomplete.BaseIncompleteMap
import ic.text.TextBuffer
import kotlin.Pair

abstract class BaseCountableMap <Key, Value> : BaseIncompleteMap<Key, Value>(), CountableMap<Key, Value> {

	private val baseIterable = object : BaseIterable<Pair<Key, Value>>() {
		override fun implementForEach(action: Action1<Pair<Key, Value>>) {
			this@BaseCountableMap.implementForEach(action)
		}
	}

	private fun implementForEach(action: Action1<Pair<Key, Value>>) = keys.forEach { key ->
		action.run(key to this[key] as Value)
	}

	override fun forEach(action: Action1<Pair<Key, Value>>) = baseIterable.forEach(action)

	override fun toString() : String {
		val buffer = TextBuffer()
		buffer.write("CountableMap { ")
		keys.forEach(object : BetweenAction1<Key>() {
			override fun implementRun (key: Key) {
				// Writes each entry as key, colon, value; runInBetween supplies the comma
				// separator, and a key whose get returns null prints as null.
				buffer.write(key.toString() + ": " + this@BaseCountableMap[key])
			}
			override fun runInBetween() {
				buffer.write(", ")
			}
		})
		buffer.write(" }")
		return buffer.toString()
	}

}
