/*
 * Forwards every map operation to sourceEditableMap while holding this object's mutex, so calls
 * made through the same wrapper run one at a time. Each member seizes the mutex, delegates, and
 * releases it in a finally block, so the lock is freed even when the source throws. Subclasses
 * only supply the source map.
 */
package ic.struct.map.editable.sync

import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.struct.map.editable.BaseEditableMap
import ic.struct.map.editable.EditableMap
import ic.struct.set.finite.FiniteSet

abstract class SynchronizedMap <Key, Value> : BaseEditableMap <Key, Value>(), Mutable {

	protected abstract val sourceEditableMap : EditableMap <Key, Value>

	override val mutex = Mutex()

	override val keys : FiniteSet <Key> get() {
		mutex.seize()
		try {
			return sourceEditableMap.keys
		} finally {
			mutex.release()
		}
	}

	override val count : Long get() {
		mutex.seize()
		try {
			return sourceEditableMap.count
		} finally {
			mutex.release()
		}
	}

	override fun get (key: Key): Value? {
		mutex.seize()
		try {
			return sourceEditableMap[key]
		} finally {
			mutex.release()
		}
	}

	override fun set (key: Key, value: Value?) {
		mutex.seize()
		try {
			sourceEditableMap[key] = value
		} finally {
			mutex.release()
		}
	}

	override fun empty() {
		mutex.seize()
		try {
			sourceEditableMap.empty()
		} finally {
			mutex.release()
		}
	}

}
