/*
 * Implements a key-value cache whose storage subclasses supply through the impl methods, which
 * this class calls only while mutex is held. getOr reads an entry's value, time and discarded
 * flag, lets a Policy choose a Directive, and otherwise loads a fresh value. The loadingKeys set
 * lets one caller load a key while other callers for that key poll and then read its stored
 * result.
 */
package ic.util.cache

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotExistsException
import ic.base.throwables.NotNeededException
import ic.ifaces.emptiable.Emptiable
import ic.parallel.funs.sleep
import ic.parallel.mutex.Mutex
import ic.parallel.mutex.Synchronized
import ic.parallel.thread.Thread
import ic.service.Service
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.duration.ext.compareTo
import ic.util.time.ext.minus
import ua.mellevo.common.log.logWarning

abstract class Cache<Key, Value> : Emptiable {

	/**
	 * getOr returns Accept values at once and also returns AcceptButLoadInBackround values while
	 * refreshing them. It keeps AcceptOnlyIfFailure values as a fallback for a failed load and
	 * ignores Deny values.
	 */
	sealed class Directive private constructor() {

		object Accept : Directive()

		object AcceptOnlyIfFailure : Directive()

		object AcceptButLoadInBackround : Directive()

		object Deny : Directive()
	}

	interface Policy<Key, Value> {

		fun getDirective(
			key: Key,
			value: Value,
			isDiscarded: Boolean,
			time: Time
		): Directive

		/**
		 * Ignores key, value and time: a fresh entry is accepted, and a discarded one only backs
		 * up a failed reload.
		 */
		object Default : Policy<Any?, Any?> {

			override fun getDirective(
				key: Any?,
				value: Any?,
				isDiscarded: Boolean,
				time: Time
			) =
				if (isDiscarded) Directive.AcceptOnlyIfFailure
				else Directive.Accept
		}
	}


	@Synchronized
	@Throws(NotExistsException::class)
	protected abstract fun implGetTimeOrThrow(key: Key): Time

	@Synchronized
	@Throws(NotExistsException::class)
	protected abstract fun implGetValueOrThrow(key: Key): Value

	@Synchronized
	@Throws(NotExistsException::class)
	protected abstract fun implIsDiscarded(key: Key): Boolean

	@Synchronized protected abstract fun implSet(key: Key, value: Value)

	@Synchronized protected abstract fun implRemove(key: Key)

	@Synchronized protected abstract fun implDiscard(key: Key)

	@Synchronized protected abstract fun implEmpty()

	@Synchronized protected abstract fun implDiscardAll()


	private val mutex = Mutex()
	/**
	 * A key enters this set before its load runs, and implLoad removes it whether the load
	 * succeeds or throws, so pollers in getOr stop.
	 */
	private val loadingKeys: EditableSet<Key> = DefaultEditableSet()

	@Synchronized private fun isLoading(key: Key) = loadingKeys.contains(key)

	@Synchronized private fun setLoading(key: Key, isLoading: Boolean) =
		loadingKeys.setContains(key, isLoading)

	/**
	 * Runs load without holding mutex, then stores the result and clears the mark in one locked
	 * step. Callers must have set the loading mark first.
	 */
	private fun implLoad(key: Key, load: () -> Value): Value {
		try {

			val loaded = load()

			mutex.seize()
			try {
				setLoading(key, false)
				implSet(key, loaded)
			} finally {
				mutex.release()
			}

			return loaded
		}
		catch (throwable: Throwable) {
			mutex.seize()
			try {
				setLoading(key, false)
			} finally {
				mutex.release()
			}
			throw throwable
		}
	}

	/**
	 * The thread skips loading if key is already marked. Its load errors that are Exceptions are
	 * logged and sent to Crashlytics, not thrown to getOr's caller.
	 */
	private fun loadInBackground(key: Key, load: () -> Value) {

		val loadAndSave: Service = object : Thread() {

			override fun toDoInBackground() {

				mutex.seize()
				try {
					if (isLoading(key)) return
					setLoading(key, true)
				} finally {
					mutex.release()
				}

				try {
					implLoad(key, load)
				}
				catch (exception: Exception) {
					this@Cache.logWarning(exception, "Uncaught")
					Firebase.crashlytics.recordException(exception)
				}
			}
		}

		try {
			loadAndSave.startBlockingOrThrowNotNeeded()
		}
		catch (notNeeded: NotNeededException) {
			throw RuntimeException("Service is already started")
		}
	}

	fun getTimeOrThrow(key: Key): Time {
		mutex.seize()
		try {
			return implGetTimeOrThrow(key)
		} finally {
			mutex.release()
		}
	}

	fun getOrThrow(key: Key): Value {
		mutex.seize()
		try {
			return implGetValueOrThrow(key)
		} finally {
			mutex.release()
		}
	}

	fun isDiscarded(key: Key): Boolean {
		mutex.seize()
		try {
			return implIsDiscarded(key)
		} finally {
			mutex.release()
		}
	}

	/**
	 * Age is the current time minus the store time. For example, a value stored at 1000 ms and
	 * read at 4000 ms has age 3000, so it passes maxAge 5000 but throws NotExistsException for
	 * maxAge 2000. The discarded flag is not checked.
	 */
	fun getOrThrow(key: Key, maxAge: Duration): Value {
		mutex.seize()
		try {

			val time = getTimeOrThrow(key)

			if (Time(getCurrentEpochTimeMs()) - time < maxAge) return implGetValueOrThrow(key)
			else throw NotExistsException
		} finally {
			mutex.release()
		}
	}

	/**
	 * The value stored less than expireDurationMs ago, or null.
	 */
	operator fun get(key: Key, expireDurationMs: Long): Value? {
		return try {
			getOrThrow(key, Duration(expireDurationMs))
		} catch (notExists: NotExistsException) {
			null
		}
	}

	fun set(key: Key, value: Value) {
		mutex.seize()
		try {
			implSet(key, value)
		} finally {
			mutex.release()
		}
	}

	fun remove(key: Key) {
		mutex.seize()
		try {
			implRemove(key)
		} finally {
			mutex.release()
		}
	}

	fun discard(key: Key) {
		mutex.seize()
		try {
			implDiscard(key)
		} finally {
			mutex.release()
		}
	}

	override fun empty() {
		mutex.seize()
		try {
			implEmpty()
		} finally {
			mutex.release()
		}
	}

	fun discardAll() {
		mutex.seize()
		try {
			implDiscardAll()
		} finally {
			mutex.release()
		}
	}

	@Suppress("UNCHECKED_CAST")
	fun getOr(
		key: Key,
		policy: Policy<in Key, in Value> = Cache.Policy.Default,
		load: () -> Value
	): Value {

		var cachedValue: Value? = null
		var isAcceptableValue = false

		mutex.seize()
		try {

			try {

				val time = implGetTimeOrThrow(key)
				cachedValue = implGetValueOrThrow(key)

				when (
					policy.getDirective(
						key = key,
						value = cachedValue,
						isDiscarded = implIsDiscarded(key),
						time = time
					)
				) {
					Cache.Directive.Accept ->
						return cachedValue
					Cache.Directive.AcceptButLoadInBackround -> {
						// Returns the old value now; the background thread does nothing if key is
						// already being loaded.
						loadInBackground(key, load = load)
						return cachedValue
					}
					// Kept only as a fallback, returned if the reload below throws an Exception.
					Cache.Directive.AcceptOnlyIfFailure ->
						isAcceptableValue = true
					Cache.Directive.Deny -> {
						isAcceptableValue = false
						cachedValue = null
					}
				}
			}
			catch (notExists: NotExistsException) {
				Firebase.crashlytics.recordException(notExists)
				isAcceptableValue = false
				cachedValue = null
			}
		} finally {
			mutex.release()
		}

		mutex.seize()
		val needWaiting = try {

			// Checking and setting the mark in one locked step lets only one caller become the
			// loader.
			val needWaiting = isLoading(key)

			if (!needWaiting) setLoading(key, true)

			needWaiting
		} finally {
			mutex.release()
		}

		if (needWaiting) {
			var isLoading: Boolean
			do {
				mutex.seize()
				isLoading = try {
					isLoading(key)
				} finally {
					mutex.release()
				}
				if (isLoading) {
					sleep(64)
				}
			}
			while (isLoading)
			return try {
				// Reads whatever is stored without asking policy; if the other load failed and
				// stored nothing, getOr starts over.
				getOrThrow(key)
			}
			catch (notExists: NotExistsException) {
				getOr(key, policy, load = load)
			}
		}

		try {

			return implLoad(key, load = load)
		}
		catch (exception: Exception) {
			// Only an Exception falls back here. For example, a discarded entry under
			// Policy.Default is returned when the reload throws, while a missing or denied entry
			// rethrows.
			if (isAcceptableValue) return cachedValue as Value
			else throw exception
		}
	}
}
