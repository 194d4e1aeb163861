package ic.util.recycler

import ic.base.throwables.EmptyException
import ic.ifaces.getter.getter1.Getter1
import ic.ifaces.lifecycle.closeable.Closeable
import ic.struct.collection.ext.count.count
import ic.struct.collection.ext.reduce.getAnyOrThrowEmpty
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.finite.FiniteMap
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.collection.ext.foreach.breakableForEach

/**
 * @param [Key] The type of the key
 * @param [Value] The type of the value
 */
abstract class Recycler<Key, Value : Any> : Getter1<Value, Key>, Closeable {

	/*************************
	 * To override (optional) *
	 *************************/

	protected open fun onSeize(key: Key, value: Value) {}

	protected open fun onRelease(value: Value) {}

	protected open fun onClose(value: Value) {}

	/**************************
	 * To override (required) *
	 **************************/

	/**
	 * Generates a value
	 * @return Generated value
	 */
	protected abstract fun generateValue() : Value

	/*************
	 * Variables *
	 *************/

	private val usedValues = DefaultEditableMap<Key, Value>()

	private val unusedValues = DefaultEditableSet<Value>()

	/*****
	 * API *
	 *****/

	/**
	 * @param [key] - the key to hold the value
	 * @return A recycled [Value] object that is held by [key]
	 */
	override fun get(key : Key) : Value {
		// A null here means the key holds no value, since Value is non-null.
		val used = usedValues[key]
		// If this value is already used, return it
		if (used != null) return used
		// If this value is not used, find unused value
		if (unusedValues.count == 0L) {
			// A new value is generated only when the pool is empty; onSeize still runs for it.
			val value = generateValue()
			usedValues[key] = value
			onSeize(key, value)
			return value
		} else {
			val value = try {
				unusedValues.getAnyOrThrowEmpty()
			} catch (e : EmptyException) {
				// The count was checked above, so an empty pool here is unexpected.
				throw RuntimeException()
			}
			unusedValues.remove(value)
			usedValues[key] = value
			onSeize(key, value)
			return value
		}
	}

	/**
	 * A cast, not a copy: this is the live map of held values.
	 */
	val used get() = usedValues as FiniteMap<Key, Value>

	/**
	 * Stashes values that are not in use.
	 * Use it if there are many old key => value combinations that are asking for recycling.
	 * @param [isInUse] - is not same as in generation, this function decides if this value / key is in use by returning
	 * a boolean value. That value is used to detect which values / keys are unused
	 */
	fun recycle(isInUse : (key : Key) -> Boolean) {
		usedValues.keys.breakableForEach {
			if (isInUse(it)) return@breakableForEach
			else {
				val value = usedValues[it]!!
				// Released before entering the pool, so a pooled value is never handed out
				// unreleased.
				onRelease(value)
				usedValues[it] = null
				unusedValues.add(value)
			}
		}
	}

	/**
	 * Treats every key as not in use.
	 */
	fun recycleAll() = recycle { false }

	/**
	 * Held values get onRelease then onClose; pooled values were already released and get only
	 * onClose.
	 */
	override fun close() {
		usedValues.keys.breakableForEach {
			val value = usedValues[it]!!
			onRelease(value)
			onClose(value)
		}
		usedValues.empty()
		unusedValues.breakableForEach { value ->
			onClose(value)
		}

		unusedValues.empty()
	}
}
