/*
 * A hash set that keeps null as a flag and other items in eight inline fields until a ninth must
 * be added, then moves them into a grid of buckets of bucketSize slots. Lookup, add and remove
 * branch first on null, then on whether grid exists; in grid mode the bucket is the absolute hash
 * modulo bucketsCount, and contains and remove search eight slots from that bucket's start.
 * countField moves with every successful add and remove.
 */
package ic.struct.set.editable.default_

import ic.base.escape.breakable.Break
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.ifaces.hascount.HasCount
import ic.struct.set.editable.BaseEditableSet
import ic.struct.set.editable.default_.impl.addToGrid
import ic.struct.set.editable.default_.impl.addToGridOrThrowAlreadyExists
import ic.struct.set.editable.default_.impl.bucketSize
import ic.struct.set.editable.default_.impl.initialBucketsCount

class DefaultEditableSet <Item> : BaseEditableSet<Item>(), HasCount {

	/**
	 * Inline slots, used only while grid is null; a null field is a free slot, and removals can
	 * leave free slots between used ones.
	 */
	@JvmField internal var item0             :  Item?  =  null
	@JvmField internal var item1             :  Item?  =  null
	@JvmField internal var item2             :  Item?  =  null
	@JvmField internal var item3             :  Item?  =  null

	@JvmField internal var item4             :  Item?  =  null
	@JvmField internal var item5             :  Item?  =  null
	@JvmField internal var item6             :  Item?  =  null
	@JvmField internal var item7             :  Item?  =  null

	/**
	 * Null can't sit in a slot because null marks a free one, so its membership is kept in this
	 * flag.
	 */
	@JvmField internal var containsNull      :  Boolean  =  false

	/**
	 * Divisor for picking a bucket and factor of the grid's size; empty does not reset it.
	 */
	@JvmField internal var bucketsCount      :  Int  =  initialBucketsCount
	/**
	 * Null means inline mode; otherwise bucket b starts at slot b * bucketSize and free slots hold
	 * null.
	 */
	@JvmField internal var grid    :  Array<Any?>?  =  null

	private var countField     :  Long  =  0L

	override val count : Long get() = this.countField


	override fun contains(item: Item) : Boolean = if (item === null) {
		this.containsNull
	} else if (this.grid === null) {
		this.item0 == item
				|| this.item1 == item
				|| this.item2 == item
				|| this.item3 == item

				|| this.item4 == item
				|| this.item5 == item
				|| this.item6 == item
				|| this.item7 == item
	} else {
		val targetCode = item.hashCode()
		// E.g. hashCode -13 with 4 buckets gives 13 % 4 = 1, so the scan starts at slot
		// bucketSize.
		val targetBucket = (if (targetCode < 0) -targetCode else targetCode) % this.bucketsCount
		val grid = this.grid!!
		var index = targetBucket * bucketSize
		// A null slot doesn't end the scan, since removals leave holes before later items.
		for (i in 0..7) {
			if (grid[index++] == item) return true
		}
		false
	}


	override fun addOrThrowAlreadyExists(item: Item) {
		if (item === null) {
			if (this.containsNull) throw AlreadyExistsException
			this.containsNull = true
		} else if (this.grid === null) {
			// Every field is checked before any is filled, because a removal may leave a free
			// field ahead of an existing copy; the item then takes the first free field.
			if (
					this.item0 == item
					|| this.item1 == item
					|| this.item2 == item
					|| this.item3 == item

					|| this.item4 == item
					|| this.item5 == item
					|| this.item6 == item
					|| this.item7 == item
			) throw AlreadyExistsException

			if (this.item0 === null) this.item0 = item
			else if (this.item1 === null) this.item1 = item
			else if (this.item2 === null) this.item2 = item
			else if (this.item3 === null) this.item3 = item

			else if (this.item4 === null) this.item4 = item
			else if (this.item5 === null) this.item5 = item
			else if (this.item6 === null) this.item6 = item
			else if (this.item7 === null) this.item7 = item

			else {
				// All eight fields are full: make the grid, move them over and clear them, since
				// contains reads only the grid once it exists.
				this.grid = arrayOfNulls(this.bucketsCount * bucketSize)
				if (this.item0 !== null) this.addToGrid(this.item0!!)
				if (this.item1 !== null) this.addToGrid(this.item1!!)
				if (this.item2 !== null) this.addToGrid(this.item2!!)
				if (this.item3 !== null) this.addToGrid(this.item3!!)
				if (this.item4 !== null) this.addToGrid(this.item4!!)
				if (this.item5 !== null) this.addToGrid(this.item5!!)
				if (this.item6 !== null) this.addToGrid(this.item6!!)
				if (this.item7 !== null) this.addToGrid(this.item7!!)
				this.item0 = null
				this.item1 = null
				this.item2 = null
				this.item3 = null
				this.item4 = null
				this.item5 = null
				this.item6 = null
				this.item7 = null
				// The new item was already checked against the fields, so it goes in without a
				// duplicate check.
				this.addToGrid(item)
			}
		} else {
			this.addToGridOrThrowAlreadyExists(item)
		}

		this.countField++
	}

	override fun removeOrThrowNotExists(item: Item) {
		if (item === null) {
			if (!this.containsNull) throw NotExistsException
			this.containsNull = false
		} else if (this.grid !== null) {
			val targetCode = item.hashCode()
			val targetBucket = (if (targetCode < 0) -targetCode else targetCode) % this.bucketsCount
			val grid = this.grid!!
			var index = targetBucket * bucketSize
			for (i in 0..7) {
				if (grid[index] == item) {
					// Clearing the slot leaves a hole that later scans step over.
					this.grid!![index] = null
					// Decremented here because the return skips the shared decrement below.
					this.countField--
					return
				}
				index++
			}
			throw NotExistsException
		} else {
			if (this.item0 == item) this.item0 = null
			else if (this.item1 == item) this.item1 = null
			else if (this.item2 == item) this.item2 = null
			else if (this.item3 == item) this.item3 = null

			else if (this.item4 == item) this.item4 = null
			else if (this.item5 == item) this.item5 = null
			else if (this.item6 == item) this.item6 = null
			else if (this.item7 == item) this.item7 = null

			else throw NotExistsException
		}
		this.countField--
	}


	override fun forEach(action: Action1<in Item>) {
		if (this.containsNull) action.run(null as Item)
		this.grid?.apply {
			try {
				// Grid order follows bucket layout, not insertion; a Break from the action ends
				// this walk without reaching the caller.
				for (item in this@apply) if (item !== null) {
					action.run(item as Item)
				}
			} catch (b: Break) {}
		} ?: run {
			if (this.item0       !== null) action.run(this.item0 as Item)
			if (this.item1       !== null) action.run(this.item1 as Item)
			if (this.item2       !== null) action.run(this.item2 as Item)
			if (this.item3       !== null) action.run(this.item3 as Item)

			if (this.item4       !== null) action.run(this.item4 as Item)
			if (this.item5       !== null) action.run(this.item5 as Item)
			if (this.item6       !== null) action.run(this.item6 as Item)
			if (this.item7       !== null) action.run(this.item7 as Item)
		}
	}


	override fun empty() {
		this.containsNull =  false

		if (this.grid === null) {
			this.item0 = null
			this.item1 = null
			this.item2 = null
			this.item3 = null

			this.item4 = null
			this.item5 = null
			this.item6 = null
			this.item7 = null
		} else {
			// The inline fields were cleared when the grid was made, so dropping the grid alone
			// returns to inline mode.
			this.grid = null
		}

		this.countField = 0L
	}

}
