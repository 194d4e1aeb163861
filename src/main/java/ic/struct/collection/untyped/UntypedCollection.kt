/*
 * Collection whose items have no static type, with nested implementations backed by an array, an
 * empty source or a Java Iterable. Each implementation supplies implementForEach, and FromArray
 * also supplies its own count. The interface's default count walks every item through forEach, so
 * unless it is overridden it costs a full pass.
 */
package ic.struct.collection.untyped

import ic.annotations.ToOverride
import ic.base.arrays.Arrays
import ic.interfaces.action.Action1
import ic.interfaces.countable.Countable
import ic.interfaces.iterable.untyped.UntypedIterable

interface UntypedCollection : UntypedIterable, Countable {


	class Default : FromArray {

		constructor(vararg items: Any?) : super(items)

		/**
		 * Copies the items into a new array through a Java list, so later changes to the source
		 * are not seen here.
		 */
		constructor(items: ic.interfaces.iterable.Iterable<Any?>) : super(items.toJavaList().toTypedArray())

		constructor(items: Iterable<*>) : super(Arrays.javaIterableToArray(items))

	}

	class Empty : BaseUntypedCollection() {

		override fun implementForEach(action: Action1<Any?>) {}

	}

	open class FromArray(private val array: Array<out Any?>) : BaseUntypedCollection() {

		override val count: Int get() = array.size

		override fun implementForEach(action: Action1<Any?>) { for (item in array) action.run(item) }

	}

	class FromJavaIterable(private val iterable: Iterable<*>) : BaseUntypedCollection() {

		override fun implementForEach(action: Action1<Any?>) { for (item in iterable) action.run(item) }

	}




	@ToOverride
	override val count: Int get() {
		// Counts by visiting each item: three items give 3, and an empty collection gives 0.
		var count = 0
		forEach<Any?> { ++count }
		return count
	}


}
