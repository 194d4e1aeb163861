package ic.util.recycler

import ic.ifaces.getter.getter1.Getter1
import ic.pattern.carrier.GenerativeCarrier

/**
 * @param Key The type of key
 * @param Value The type of value
 * @param Environment The type of state environment
 */
@Deprecated("")
abstract class CarrierRecycler<Key : Any, Value : Any, Environment : Any> : Getter1<Value, Key> {

	/**
	 * An entry of the carrier recycler
	 */
	private class Entry<Key : Any, Value : Any, Environment : Any> (
		val valueCarrier       : GenerativeCarrier<Value, Key, Environment, *>,
		val value              : Value
	)

	/*****************
	 * Protected API *
	 *****************/

	/**
	 * Generates a value carrier
	 */
	protected abstract fun generateValueCarrier() :
			GenerativeCarrier<Value, Key, Environment, *>

	protected abstract val environment : Environment

	protected abstract fun isInUse(key : Key) : Boolean

	/************
	 * Privates *
	 ************/

	private val recycler = object : Recycler<Key, Entry<Key, Value, Environment>>() {
		/** Generates a value and puts it inside a carrier
		 * @return Holder for the generated values */
		override fun generateValue() : Entry<Key, Value, Environment> {
			// The carrier is opened once, here; its value then serves every key this entry is
			// seized for.
			val carrier = generateValueCarrier()
			return Entry(
				valueCarrier = carrier,
				value = carrier.open(environment)
			)
		}

		/** Takes an entry and switches its value carrier into a state necessary for this entry */
		override fun onSeize(key : Key, entry : Entry<Key, Value, Environment>) {
			// State is set before resuming so the carrier resumes already bound to the new key.
			entry.valueCarrier.initState(key)
			entry.valueCarrier.resume()
		}

		/** Stashes a value carrier of an entry */
		override fun onRelease(entry : Entry<Key, Value, Environment>) {
			// Paused rather than closed, so the entry can be resumed for a later key.
			entry.valueCarrier.pause()
		}

		/** Closes a value carrier of an entry */
		override fun onClose(entry : Entry<Key, Value, Environment>) {
			// Runs only when the recycler closes, for both held and pooled entries.
			entry.valueCarrier.close()
		}
	}

	/*****
	 * API *
	 *****/

	/**
	 * @return The value carrier that is holding a value for a key
	 */
	fun getCarrier(key : Key) = recycler.get(key).valueCarrier

	/**
	 * Repeated calls with one key return the same value until it is recycled; a new key may get a
	 * value previously held by another key.
	 */
	override fun get(key : Key) = recycler.get(key).value

	/**
	 * Recycles resources from the values that are not in use
	 * @param isInUse Condition for reusal
	 */
	fun recycle(isInUse : (key : Key) -> Boolean) = recycler.recycle(isInUse)

	/**
	 * Returns every entry to the pool; carriers are paused, not closed.
	 */
	fun recycleAll() = recycler.recycleAll()

	/**
	 * Closes recycler.
	 * You shouldn't use it again after you call this function
	 */
	fun close() = recycler.close()
}
